package extensions

import app.paging.capitalizeFirst
import java.util.Locale

/** The text with its first letter upper case, by the rules of locale. */
fun String.capitalized(locale: Locale): String = capitalizeFirst(locale)
