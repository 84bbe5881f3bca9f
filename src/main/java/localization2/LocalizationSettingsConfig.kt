/*
 * Groups the string resource IDs from which locale and date formatting settings are read: language
 * and country codes, several date and time patterns, and the yesterday and today labels.
 */
package localization2

import androidx.annotation.StringRes
import solidam.nedag.R

/**
 * Every field defaults to an app resource, so callers can override single entries by named
 * argument or copy(). The values are resource IDs, not strings, and must be resolved through a
 * Context.
 */
data class LocalizationSettingsConfig(
    @StringRes
    val language: Int = R.string.language_code,
    @StringRes
    val country: Int = R.string.country_code,
    @StringRes
    val displayDateFormat: Int = R.string.date_formatter_newspaper_format,
    @StringRes
    val namedLongDateFormat: Int = R.string.date_formatter_named_long_date_format,
    @StringRes
    val longDateFormat: Int = R.string.date_formatter_long_date_format,
    @StringRes
    val shortDateFormat: Int = R.string.date_formatter_short_date_format,
    @StringRes
    val veryShortDateFormat: Int = R.string.date_formatter_very_short_date_format,
    @StringRes
    val monthYearDateFormat: Int = R.string.date_formatter_month_year_date_format,
    @StringRes
    val dayOfTheWeekFormat: Int = R.string.date_formatter_day_of_week_format,
    @StringRes
    val timeFormat: Int = R.string.date_formatter_time_format,
    @StringRes
    val yesterdayLabel: Int = R.string.date_formatter_yesterday_label,
    @StringRes
    val todayLabel: Int = R.string.date_formatter_today_label,
)
