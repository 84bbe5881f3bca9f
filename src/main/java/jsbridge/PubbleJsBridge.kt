/*
 * Turns calls from the article page's JavaScript into UiActions.Action values, one action per
 * bridge method, and processes each in a new coroutine of the given scope.
 */
package jsbridge

import android.webkit.JavascriptInterface
import app.action.UiActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The object the article page calls (window.PubbleApp). Each call is handed to the event queue
 * (UiActions, AppComponent's EventProcessor) off the web view's JavaScript thread.
 */
class PubbleJsBridge(
    private val uiActions: UiActions,
    private val scope: CoroutineScope,
) {
    /**
     * The launch returns at once, so the page's JavaScript call returns before the action has been
     * processed.
     */
    private fun process(action: UiActions.Action) {
        scope.launch { uiActions.process(action) }
    }

    @JavascriptInterface
    fun track(json: String) = process(UiActions.Action.Track(json))

    @JavascriptInterface
    fun navigateTo(json: String) = process(UiActions.Action.NavigateTo(json))

    @JavascriptInterface
    fun toggleVoiceOver(enabled: Boolean) = process(UiActions.Action.ToggleVoiceOver(enabled))

    @JavascriptInterface
    fun tabSelection(tabName: String) = process(UiActions.Action.TabSelection(tabName))

    @JavascriptInterface
    fun openImageLinkDialog(imageUrl: String?, linkUrl: String?) =
        process(UiActions.Action.ImageLinkDialog(imageUrl, linkUrl))

    @JavascriptInterface
    fun openImageGallery(imageUrl: String?, text: String?) =
        process(UiActions.Action.SingleImageGalleryDialog(imageUrl, text))

    companion object {
        // The name the bridge is registered under, which the page uses to reach it as a global
        // object.
        const val NAME = "PubbleApp"
    }
}
