package app.usecase

import app.action.UiActions
import app.repository.EventRepository

class EventProcessor(
    private val repository: EventRepository
): UiActions {
    override suspend fun process(action: UiActions.Action): Result<Unit> =
        runCatching {
            // Any exception thrown by the repository becomes a failed Result instead of reaching
            // the caller.
            when (action) {
                is UiActions.Action.NavigateTo -> repository.navigateTo(action.json)
                is UiActions.Action.TabSelection -> repository.selectTab(action.tabName)
                is UiActions.Action.ToggleVoiceOver -> repository.toggleVoiceOver(action.enabled)
                is UiActions.Action.Track -> repository.track(action.json)
                is UiActions.Action.ImageLinkDialog ->
                    repository.showImageLink(action.imageUrl, action.linkUrl)
                is UiActions.Action.SingleImageGalleryDialog ->
                    repository.showImageGallery(action.imageUrl, action.text)
            }
        }
}
