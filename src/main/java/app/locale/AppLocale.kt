package app.locale

import java.util.Locale

/** The locale reader events are formatted in. */
val appLocale: Locale
    get() = Locale.getDefault()
