package localization

import java.util.Locale

/** The locale and the date pattern dates are written in. */
interface LocalizationOptionsProvider {
    fun locale(): Locale

    fun pattern(): String
}
