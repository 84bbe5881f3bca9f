/*
 * Exposes the stored privacy choice as a flow from a SharedPreferences observer.
 */
package app.consentdata

import app.model.PrivacySettings
import app.prefs.SharedPrefsFlowObserver
import app.sources.ConsentPreferences

class ConsentPreferencesImpl(
    private val choice: SharedPrefsFlowObserver<PrivacySettings.Choice>,
) : ConsentPreferences {
    override fun observeChoice() = choice.observe()
}
