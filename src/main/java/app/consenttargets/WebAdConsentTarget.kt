package app.consenttargets

import adview.AdSettings
import app.article.ApplicationDetails
import consentmodel.ConsentChange

/**
 * Web ads are personalized only with the "advertising" consent; the web ad views read
 * [personalizedAdsAllowed].
 */
class WebAdConsentTarget(
    private val appInfo: ApplicationDetails,
    private val adSettings: AdSettings,
) : ConsentTarget {
    @Volatile
    var personalizedAdsAllowed: Boolean = false
        private set

    override fun apply(consent: ConsentChange.ConsentState) {
        personalizedAdsAllowed = "advertising" in consent.selectedConsents
    }
}
