/*
 * Six UI action variants share the one suspend process entry point, which returns Result<Unit>;
 * since Action is sealed, a when over it can be exhaustive.
 */
package app.action

interface UiActions {

    sealed class Action {

        /**
         * Track and NavigateTo carry raw JSON strings rather than typed fields.
         */
        data class Track(
            val json: String
        ) : Action()

        data class NavigateTo(
            val json: String
        ) : Action()

        data class ToggleVoiceOver(
            val enabled: Boolean
        ) : Action()

        data class TabSelection(
            val tabName: String
        ) : Action()

        /**
         * Both URLs may be null, as may both fields of SingleImageGalleryDialog.
         */
        data class ImageLinkDialog(
            val imageUrl: String?,
            val linkUrl: String?
        ) : Action()

        data class SingleImageGalleryDialog(
            val imageUrl: String?,
            val text: String?
        ) : Action()
    }

    suspend fun process(action: Action): Result<Unit>
}
