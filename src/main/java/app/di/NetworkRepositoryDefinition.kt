package app.di

import app.date.LocalizedDateFormatter
import org.koin.core.module.Module

val NetworkRepositoryDefinition: Module.() -> Unit = {
    single { LocalizedDateFormatter(localeProvider = get()) }
}
