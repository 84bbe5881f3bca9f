/*
 * Formats fixed clock times with LocalizedDateFormatter, built on the app's resource locale, in
 * each DateFormatStyle and compares the results with Dutch text. The relative styles ("Vandaag",
 * "Gisteren") depend on the date being today or yesterday, which is why dates are built from now.
 */
package formatting

import org.robolectric.RuntimeEnvironment
import app.date.format.LocalizedDateFormatter
import app.format.DateFormatStyle
import localization.ResourceLocaleProvider
import localization2.LocalizationSettingsConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateFormatterTest {

    private val formatter: DateFormatter = LocalizedDateFormatter(
        ResourceLocaleProvider(RuntimeEnvironment.getApplication(), LocalizationSettingsConfig())
    )

    /**
     * Counts daysAgo back from now or, when a year is given, sets June 3 of that year; in both
     * cases it sets 14:05, so the minutes are fixed while seconds stay as now. Example: date(0,
     * 2024) gives 3 June 2024, 14:05.
     */
    private fun date(daysAgo: Int, year: Int? = null): Date = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -daysAgo)
        if (year != null) set(year, Calendar.JUNE, 3)
        set(Calendar.HOUR_OF_DAY, 14); set(Calendar.MINUTE, 5)
    }.time

    @Test
    fun stylesFormatInDutch() {
        assertEquals("14:05", formatter.formatDate(DateFormatStyle.Time, date(0)))
        assertEquals("Vandaag, 14:05", formatter.formatDate(DateFormatStyle.Readable, date(0)))
        assertEquals("Gisteren", formatter.formatDate(DateFormatStyle.DayOfTheWeek, date(1)))
        // 3 June 2024 falls on a Monday, hence "Maandag".
        assertEquals("Maandag 3 juni 2024", formatter.formatDate(DateFormatStyle.Newspaper, date(0, 2024)))
        assertEquals("03-06-2024", formatter.formatDate(DateFormatStyle.ShortReadable, date(0, 2024)))
    }
}
