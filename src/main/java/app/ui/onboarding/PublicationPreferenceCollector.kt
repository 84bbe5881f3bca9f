/*
 * Suspends while collecting the default publication preference, writing each emitted item's name,
 * or null when the item is null, into selectedArticle.
 */
package app.ui.onboarding

import app.action.PublicationPreferences
import app.flow.collectFlow
import nl.selsaren.pubble.onboarding.ui.SelectorSlideViewModel

internal suspend fun fetchPublicationPreference(model: SelectorSlideViewModel) {
    model.publicationPreferences
        .observe(PublicationPreferences.Request.Default)
        .collectFlow {
            model.selectedArticle.value = it?.name
        }
}
