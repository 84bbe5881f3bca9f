/*
 * Builds a TCF consent choice from SharedPreferences, and keys names exactly the three keys that
 * read uses.
 */
package app.serializers

import android.content.SharedPreferences
import app.model.PrivacySettings
import app.prefs.SharedPrefsSerializer

/**
 * Reads the IAB TCF keys; null until a TC string is stored.
 */
object ChoiceSerializer : SharedPrefsSerializer<PrivacySettings.Choice> {
    override val keys = setOf("IABTCF_TCString", "IABTCF_PurposeConsents", "IABTCF_VendorConsents")

    override fun read(preferences: SharedPreferences): PrivacySettings.Choice? {
        // Without a TC string there is no choice at all, even when the consent keys are set.
        val tcString = preferences.getString("IABTCF_TCString", null) ?: return null
        // Missing purpose or vendor consent strings become empty strings, so a stored TC string
        // alone still yields a choice.
        return PrivacySettings.Choice(
            tcString = tcString,
            purposeConsents = preferences.getString("IABTCF_PurposeConsents", null) ?: "",
            vendorConsents = preferences.getString("IABTCF_VendorConsents", null) ?: "",
        )
    }
}
