package app.date.format

import app.date.DateFormatter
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
   * A new format per call, because SimpleDateFormat is not thread-safe and must not be shared.
   */
  private fun createFormat(pattern: String): SimpleDateFormat {
    return SimpleDateFormat(pattern, patterns.locale)
  }

  override fun formatDateTimeWithZone(date: Date): String {
    val raw = createFormat(patterns.dateTime).format(date)
    // Capitalized with the pattern locale, so locale-specific case rules apply.
    return raw.capitalizeFirst(patterns.locale)
  }

  override fun formatDateWithZone(date: Date): String {
    return createFormat(patterns.footer).format(date)
  }

  override fun formatCompact(date: Date): String {
    return when {
      // Summary and title are prefixed as literal text, not used as patterns.
      date.isToday() -> "${patterns.summary}, ${formatTime(date)}"
      date.isYesterday() -> "${patterns.title}, ${formatTime(date)}"
      else -> createFormat(patterns.header).format(date)
    }
  }

  override fun formatTime(date: Date): String {
    return createFormat(patterns.message).format(date)
  }

  override fun formatSmart(date: Date): String {
    return when {
      // Today is checked first; a date today also shares the current year.
      date.isToday() -> formatTime(date)
      date.isYesterday() -> "${patterns.title}, ${formatTime(date)}"
      // Dates from earlier this year use the tooltip pattern, other years the caption pattern.
      date.toCalendar()[Calendar.YEAR] == Calendar.getInstance()[Calendar.YEAR] -> createFormat(patterns.tooltip).format(date)
      else -> createFormat(patterns.caption).format(date)
    }
  }

  override fun formatFull(date: Date): String {
    return createFormat(patterns.buttonText).format(date).capitalizeFirst(patterns.locale)
  }

  override fun formatLabel(date: Date): String {
    return when {
      // Today and yesterday return the plain texts without capitalizing them.
      date.isToday() -> patterns.summary
      date.isYesterday() -> patterns.title
      else -> createFormat(patterns.subtitle).format(date).capitalizeFirst(patterns.locale)
    }
  }
}
