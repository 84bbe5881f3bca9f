package app.date

import extensions.capitalized
import localization.LocalizationOptionsProvider
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A [DateFormatter] that formats [Date]s to the correct local format.
 *
 * @property localizationOptionsProvider the [LocalizationOptionsProvider] providing the specifics for [Locale]s.
 */
class LocalizedDateFormatter(private val localizationOptionsProvider: LocalizationOptionsProvider) : DateFormatter {

    /**
     * Any failure, such as an invalid pattern, yields an empty string, as the interface requires.
     */
    override fun format(date: Date): String {
        return runCatching {
            // A new SimpleDateFormat per call, since instances are not thread-safe to share.
            val localisedDate = SimpleDateFormat(
                localizationOptionsProvider.pattern(),
                localizationOptionsProvider.locale(),
            ).format(date)
            localisedDate.capitalized(localizationOptionsProvider.locale())
        }.getOrDefault("")
    }
}
