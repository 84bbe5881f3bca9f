package nl.selsaren.newspaperreader.ui.reader

import app.date.DateFormatter
import java.util.Date

/** Formats a date that may be absent; no date gives an empty string, as a failed format does. */
internal fun DateFormatter.format(date: Date?): String = date?.let { format(it) }.orEmpty()
