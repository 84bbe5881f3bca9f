/*
 * Formats a Date as yyyy-MM-dd in the Dutch locale, building a formatter per call.
 */
package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

val dutchLocale: Locale = Locale("nl", "NL")

fun Date.formatDate(): String = SimpleDateFormat("yyyy-MM-dd", dutchLocale).format(this)
