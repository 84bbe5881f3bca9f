/*
 * Exposes the database's DAO as one shared instance, taken from the NewspaperDatabase singleton.
 */
package app.di

import nl.selsaren.newspaperreader.data.NewspaperDatabase
import org.koin.core.module.Module

val DatabaseDaoDefinition: Module.() -> Unit = {
    single { get<NewspaperDatabase>().dao() }
}
