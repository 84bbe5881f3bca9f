/*
 * Provides the app's private SharedPreferences file, opened once from the bound Context.
 */
package app.di

import android.content.Context
import org.koin.core.module.Module

val SharedPreferencesDefinition: Module.() -> Unit = {
    single { get<Context>().getSharedPreferences("newspaper_preferences.pref", Context.MODE_PRIVATE) }
}
