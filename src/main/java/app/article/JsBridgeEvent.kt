/*
 * Each case carries only the data of one kind of page message; because the class is sealed, a when
 * over JsBridgeEvent covers every case without an else.
 */
package app.article

/** The events JsBridgeEventHandler queues from what the web page sends. */
sealed class JsBridgeEvent : EventItem {
    data class PageByPath(val path: String, val title: String?) : JsBridgeEvent()

    data class Article(val articleId: Int, val articleUrl: String?) : JsBridgeEvent()

    data class ImageGallery(val index: Int, val images: List<ImageNode>) : JsBridgeEvent()

    data class ImageLinkDialog(val imageUrl: String, val link: String) : JsBridgeEvent()

    data class Navigation(val destination: Destination2) : JsBridgeEvent()

    data class Tracking(val id: String?, val source: String?) : JsBridgeEvent()

    data class Consent(val hasAcceptedAll: Boolean) : JsBridgeEvent()

    /**
     * Carries a Destination2 like Navigation does, but as a tab to select.
     */
    data class TabSelection(val destination: Destination2) : JsBridgeEvent()

    data class VoiceOver(val enabled: Boolean) : JsBridgeEvent()
}
