/*
 * Turns a Date into display strings by building a SimpleDateFormat from a pattern string and a
 * locale, both read from the provider on every call. formatCompact, formatSmart and formatLabel
 * first check isToday and isYesterday, and for those dates use a fixed provider string in place of
 * the date, mostly followed by formatTime for the clock part. Other dates use a pattern format,
 * and some results go through capitalizeFirst with the same locale.
 */
package app.date.format

import formatting.DateFormatter
import app.paging.capitalizeFirst
import app.paging.isToday
import app.paging.isYesterday
import app.paging.toCalendar
import localization.ResourceLocaleProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** Localized [DateFormatter] backed by a [ResourceLocaleProvider] of locale patterns. */
class LocalizedDateFormatter(
  private val patterns: ResourceLocaleProvider
) : DateFormatter {

  /**
   * Builds a new formatter on each call, so no SimpleDateFormat instance is shared between calls,
   * and the locale is read again each time.
   */
  private fun createFormat(pattern: String): SimpleDateFormat {
    return SimpleDateFormat(pattern, patterns.getLocale())
  }

  override fun formatDateTimeWithZone(date: Date): String {
    val raw = createFormat(patterns.getHint()).format(date)
    return raw.capitalizeFirst(patterns.getLocale())
  }

  override fun formatDateWithZone(date: Date): String {
    return createFormat(patterns.getFooter()).format(date)
  }

  override fun formatCompact(date: Date): String {
    return when {
      date.isToday() -> "${patterns.getSummary()}, ${formatTime(date)}"
      date.isYesterday() -> "${patterns.getTitle()}, ${formatTime(date)}"
      else -> createFormat(patterns.getHeader()).format(date)
    }
  }

  override fun formatTime(date: Date): String {
    return createFormat(patterns.getMessage()).format(date)
  }

  override fun formatSmart(date: Date): String {
    return when {
      date.isToday() -> formatTime(date)
      date.isYesterday() -> "${patterns.getTitle()}, ${formatTime(date)}"
      // Only the calendar year of the date is compared with the current year from
      // Calendar.getInstance(), so any date in an earlier or later year falls through to the
      // caption pattern.
      date.toCalendar()[Calendar.YEAR] == Calendar.getInstance()[Calendar.YEAR] -> createFormat(patterns.getTooltip()).format(date)
      else -> createFormat(patterns.getCaption()).format(date)
    }
  }

  override fun formatFull(date: Date): String {
    return createFormat(patterns.getButtonText()).format(date).capitalizeFirst(patterns.getLocale())
  }

  override fun formatLabel(date: Date): String {
    return when {
      date.isToday() -> patterns.getSummary()
      date.isYesterday() -> patterns.getTitle()
      else -> createFormat(patterns.getSubtitle()).format(date).capitalizeFirst(patterns.getLocale())
    }
  }
}
