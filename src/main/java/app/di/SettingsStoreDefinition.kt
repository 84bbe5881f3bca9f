/*
 * Binds SettingsStore to NewspaperPreferencesImpl, using the shared SharedPreferences and the IO
 * dispatcher; only the interface type is registered for lookup.
 */
package app.di

import android.content.SharedPreferences
import app.settings.SettingsStore
import app.newspaper.preferences.NewspaperPreferencesImpl
import org.koin.core.module.Module

val SettingsStoreDefinition: Module.() -> Unit = {
    single<SettingsStore> {
        NewspaperPreferencesImpl(
            get<SharedPreferences>(),
            get<AppConfig>().ioDispatcher,
        )
    }
}
