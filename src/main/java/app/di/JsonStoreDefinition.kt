/*
 * Provides one JsonStore whose localeProvider argument receives AppConfig's ioDispatcher.
 */
package app.di

import app.newspaper.preferences.JsonStore
import org.koin.core.module.Module

val JsonStoreDefinition: Module.() -> Unit = {
    single {
        JsonStore(
            json = get(),
            localeProvider = get<AppConfig>().ioDispatcher,
        )
    }
}
