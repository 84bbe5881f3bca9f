package app.consenttargets

import android.content.Context
import android.preference.PreferenceManager
import app.consent.ConsentConfig
import consentmodel.ConsentChange

/**
 * With the builtin modal, display ads are personalized only with the "advertising" consent; the
 * flag is kept in the default SharedPreferences for the ad requests. The other platforms hand
 * their consent to the ad SDK themselves (IAB TCF keys).
 */
class DisplayAdConsentTarget(
    private val context: Context,
    private val config: ConsentConfig,
) : ConsentTarget {
    override fun apply(consent: ConsentChange.ConsentState) {
        if (config != ConsentConfig.Builtin) return
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(PERSONALIZED_ADS_KEY, "advertising" in consent.selectedConsents)
            .apply()
    }

    companion object {
        const val PERSONALIZED_ADS_KEY = "allow_personalized_ads"
    }
}
