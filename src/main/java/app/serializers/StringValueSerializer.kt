/*
 * Reads the one consent-string key that keys declares and returns the stored string.
 */
package app.serializers

import android.content.SharedPreferences
import app.prefs.SharedPrefsSerializer
import net.consentmanager.sdk.CMPConsentTool

/**
 * Reads the consent string the consentmanager CMP stores.
 */
object StringValueSerializer : SharedPrefsSerializer<String> {
    override val keys = setOf(CMPConsentTool.CONSENT_STRING_KEY)

    /**
     * null when the key has never been written.
     */
    override fun read(preferences: SharedPreferences): String? =
        preferences.getString(CMPConsentTool.CONSENT_STRING_KEY, null)
}
