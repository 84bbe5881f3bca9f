package app.locale

import java.util.Locale
import localization.ResourceLocaleProvider

/** The reader's locale and date patterns, read from the app's string resources. */
class CookieStorage(val localeProvider: ResourceLocaleProvider) {
    val locale: Locale
        get() = localeProvider.getLocale()
}
