package formatting

import java.util.Locale
import localization.LocalizationOptionsProvider

/** The app's locale and display date pattern, as the reader's date formatter reads them. */
interface LocaleFormatSource : LocalizationOptionsProvider {
    val locale: Locale
    val hint: String

    override fun locale(): Locale = locale

    override fun pattern(): String = hint
}
