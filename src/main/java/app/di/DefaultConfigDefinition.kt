/*
 * Provides the one AppConfig whose dispatchers the other definitions read.
 */
package app.di

import org.koin.core.module.Module

val DefaultConfigDefinition: Module.() -> Unit = {
    single { AppConfig(0) }
}
