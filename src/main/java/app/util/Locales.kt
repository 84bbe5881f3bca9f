package app.util

import java.util.Locale

/** The app's language. */
val DEFAULT_LOCALE: Locale = Locale("nl", "NL")
