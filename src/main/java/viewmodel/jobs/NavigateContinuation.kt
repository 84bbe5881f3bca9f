package viewmodel.jobs

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import app.article.AdvertisementItem
import app.action.UiActions

/** Sends the image gallery dialog action for the given advertisement. */
internal suspend fun NavigationViewModel.navigateContinuation(advertisement: AdvertisementItem) {
    // Only the advertisement's image URL and text reach the dialog action.
    eventProcessor.process(
        UiActions.Action.SingleImageGalleryDialog(
            advertisement.imageUrl,
            advertisement.text
        )
    )
}
