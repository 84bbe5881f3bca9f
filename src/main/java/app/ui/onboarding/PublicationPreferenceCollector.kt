package app.ui.onboarding

import app.action.PublicationPreferences
import app.screens.collectSafely
import app.usecase.ObserveAppPreferencesUseCase
import nl.selsaren.pubble.onboarding.ui.SelectorSlideViewModel

internal suspend fun fetchPublicationPreference(model: SelectorSlideViewModel) {
    (model.publicationPreferences as ObserveAppPreferencesUseCase)
        .observe(PublicationPreferences.Request.Default)
        .collectSafely {
            // A null preference clears the selection.
            model.selectedArticle.value = it?.name
        }
}
