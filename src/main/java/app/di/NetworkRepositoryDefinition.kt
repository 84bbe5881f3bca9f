/*
 * Binds LocalizationOptionsProvider to an adapter over CookieStorage's locale provider, and builds
 * the DateFormatter on top of that binding, so date formatting follows that provider.
 */
package app.di

import app.date.DateFormatter
import app.date.LocalizedDateFormatter
import app.locale.CookieStorage
import localization.LocaleProviderAdapter
import localization.LocalizationOptionsProvider
import org.koin.core.module.Module

val NetworkRepositoryDefinition: Module.() -> Unit = {
    single<LocalizationOptionsProvider> { LocaleProviderAdapter(get<CookieStorage>().localeProvider) }
    single<DateFormatter> { LocalizedDateFormatter(localizationOptionsProvider = get()) }
}
