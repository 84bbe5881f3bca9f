package app.date

import java.util.Date

/**
 * A [DateFormatter] defines an interface for formatting [Date]s to [String]s.
 */
interface DateFormatter {
    /**
     * Formats the given [date] to a [String].
     *
     * @param date the [Date] to format.
     * @return the formatted [String]. In case of an error an empty [String] will be returned.
     */
    fun format(date: Date): String
}
