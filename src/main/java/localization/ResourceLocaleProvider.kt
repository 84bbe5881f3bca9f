/*
 * Reads the locale and the date and label format strings from Android string resources named by
 * the localization settings. Every getter resolves its resource on each call, and nothing is
 * cached.
 */
package localization

import android.content.Context
import localization2.LocalizationSettingsConfig as LocalizationSettings
import java.util.Locale

class ResourceLocaleProvider(
    val context: Context,
    val source: LocalizationSettings
){
    /**
     * Builds a new Locale from the language and country resources; for example, resources reading
     * "en" and "GB" give the locale en_GB.
     */
    fun getLocale(): Locale {
        val language = context.getString(source.language)
        val country = context.getString(source.country)

        return Locale(language, country)
    }

    /**
     * Resolves any resource id through the same context.
     */
    fun getString(resId: Int): String = context.getString(resId)

    /**
     * Getter names differ from the fields they read: getHint reads displayDateFormat and
     * getHeader reads longDateFormat.
     */
    fun getHint(): String = context.getString(source.displayDateFormat)

    fun getCaption(): String = context.getString(source.shortDateFormat)

    fun getButtonText(): String = context.getString(source.namedLongDateFormat)

    fun getTooltip(): String = context.getString(source.veryShortDateFormat)

    fun getHeader(): String = context.getString(source.longDateFormat)

    fun getFooter(): String = context.getString(source.monthYearDateFormat)

    fun getMessage(): String = context.getString(source.timeFormat)

    fun getSummary(): String = context.getString(source.todayLabel)

    fun getSubtitle(): String = context.getString(source.dayOfTheWeekFormat)

    fun getTitle(): String = context.getString(source.yesterdayLabel)
}
