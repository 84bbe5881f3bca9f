/*
 * Exposes the stored consent string as a flow from a SharedPreferences observer.
 */
package app.consentdata

import app.prefs.SharedPrefsFlowObserver
import app.sources.ConsentCookies

class ConsentCookiesImpl(
    private val consentString: SharedPrefsFlowObserver<String>,
) : ConsentCookies {
    override fun observeConsentString() = consentString.observe()
}
