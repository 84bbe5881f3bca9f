package app.ui.onboarding

import app.action.RegionPreferences
import app.screens.collectSafely
import nl.selsaren.pubble.onboarding.ui.SelectorSlideViewModel

internal suspend fun fetchRegionPreference(model: SelectorSlideViewModel) {
    model.regionPreferences.observeRegion(RegionPreferences.Request.Default)
        .collectSafely {
            // A null region sets selectedArticle to null, clearing any earlier selection.
            model.selectedArticle.value = it?.name
        }
}
