/*
 * Builds a consent choice from shared preferences by reading three TCF fields: vendor consents,
 * purpose consents and the TC string, each through the string getter. The class is itself a
 * function from preferences to choice, so it can be passed wherever such a function is expected.
 * The companion holds one shared instance for callers to reuse.
 */
package app.ui.factories

import android.content.SharedPreferences
import app.model.PrivacySettings
import app.consent.PreferenceKey
import app.prefs2.getIntPreference
import app.prefs2.getStringPreference

class TcfConsentExtractor : (SharedPreferences) -> PrivacySettings.Choice {

    override operator fun invoke(preferences: SharedPreferences): PrivacySettings.Choice {
        // Each read returns Any?, so every result is cast to String before it goes into the
        // choice.
        return PrivacySettings.Choice(
            vendorConsents = readTcfField<String>(preferences, PreferenceKey.VendorConsents, "IABTCF_VendorConsents") as String,
            purposeConsents = readTcfField<String>(preferences, PreferenceKey.PurposeConsents, "IABTCF_PurposeConsents") as String,
            tcString = readTcfField<String>(preferences, PreferenceKey.TcString, "IABTCF_TCString") as String,
        )
    }

    // Reads a TCF field with the preference getter that matches the requested type
    private inline fun <reified T : Any> readTcfField(
        preferences: SharedPreferences,
        field: PreferenceKey,
        key: String
    ): Any? =
        when (T::class) {
            String::class -> preferences.getStringPreference(field)
            Int::class -> preferences.getIntPreference(field)
            else -> throw Exception("unhandled type for TcfField ${T::class.simpleName} - $key")
        }

    companion object {
        val EXTRACTOR = TcfConsentExtractor()
    }

}
