/*
 * Implementations supply one method per style, and formatDate chooses among them with a when that
 * has no else branch. A new DateFormatStyle entry therefore fails to compile until it is mapped
 * here.
 */
package formatting

import app.format.DateFormatStyle
import java.util.Date

/**
 * Formats [Date]s for display, one method per [DateFormatStyle] (see [formatDate]).
 */
interface DateFormatter {
    fun formatDateTimeWithZone(date: Date): String
    fun formatDateWithZone(date: Date): String
    fun formatCompact(date: Date): String
    fun formatTime(date: Date): String
    fun formatSmart(date: Date): String
    fun formatFull(date: Date): String
    fun formatLabel(date: Date): String
}

/** Formats [date] in the given [style]. */
fun DateFormatter.formatDate(style: DateFormatStyle, date: Date): String = when (style) {
    // Style names and method names do not match one to one; for example, Readable maps to
    // formatCompact and ShortReadable to formatSmart.
    DateFormatStyle.Newspaper -> formatDateTimeWithZone(date)
    DateFormatStyle.MonthYear -> formatDateWithZone(date)
    DateFormatStyle.Readable -> formatCompact(date)
    DateFormatStyle.Time -> formatTime(date)
    DateFormatStyle.ShortReadable -> formatSmart(date)
    DateFormatStyle.LongReadable -> formatFull(date)
    DateFormatStyle.DayOfTheWeek -> formatLabel(date)
}
