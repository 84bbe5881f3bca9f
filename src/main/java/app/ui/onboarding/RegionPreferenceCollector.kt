/*
 * Collects region preferences for the default session parameters and writes each emitted item's
 * name, or null, into selectedArticle.
 */
package app.ui.onboarding

import app.action.SessionManager
import app.flow.collectFlow
import nl.selsaren.pubble.onboarding.ui.SelectorSlideViewModel

internal suspend fun fetchRegionPreference(model: SelectorSlideViewModel) {
    model.regionPreferences(SessionManager.Params.Default)
        .collectFlow {
            model.selectedArticle.value = it?.name
        }
}
