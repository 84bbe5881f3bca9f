/*
 * Registers ViewModelFactory as a factory, so every lookup builds a new instance from the Android
 * context.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

val FactoryDefinition: Module.() -> Unit = {
    factory {
        ViewModelFactory(
            androidContext(),
        )
    }
}
