/*
 * Exposes the resource provider as a format source, re-reading resources on every access; hint
 * returns the long date format through getHeader.
 */
package localization

import formatting.LocaleFormatSource
import java.util.Locale

class LocaleProviderAdapter(
    val provider: ResourceLocaleProvider
) : LocaleFormatSource {
    override val locale: Locale
        get() = provider.getLocale()

    override val hint: String
        get() = provider.getHeader()
}
