/*
 * Sends each UI action to the repository call that handles it. runCatching turns any exception
 * thrown by the repository into a failed Result, so callers never see it thrown.
 */
package app.usecase

import app.action.UiActions
import app.repository.EventRepository

class EventProcessor(
    private val repository: EventRepository
): UiActions {
    override suspend fun process(action: UiActions.Action): Result<Unit> =
        runCatching {
            when (action) {
                is UiActions.Action.NavigateTo -> repository.handleNavigation(action.json)
                is UiActions.Action.TabSelection -> repository.handleTabSelection(action.tabName)
                is UiActions.Action.ToggleVoiceOver -> repository.toggleVoiceOver(action.enabled)
                is UiActions.Action.Track -> repository.handleTracking(action.json)
                is UiActions.Action.ImageLinkDialog ->
                    repository.openImageLinkDialog(action.imageUrl.orEmpty(), action.linkUrl.orEmpty())
                is UiActions.Action.SingleImageGalleryDialog ->
                    repository.openGallery(action.imageUrl.orEmpty(), action.text.orEmpty())
            }
        }
}
