package app.paging

import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Date.toCalendar(): Calendar = Calendar.getInstance().also { it.time = this }

private fun Date.isDaysAgo(days: Int): Boolean {
    val day = Calendar.getInstance().also { it.add(Calendar.DAY_OF_YEAR, -days) }
    val calendar = toCalendar()
    return calendar[Calendar.YEAR] == day[Calendar.YEAR] && calendar[Calendar.DAY_OF_YEAR] == day[Calendar.DAY_OF_YEAR]
}

fun Date.isToday(): Boolean = isDaysAgo(0)

fun Date.isYesterday(): Boolean = isDaysAgo(1)

fun String.capitalizeFirst(locale: Locale): String = replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
