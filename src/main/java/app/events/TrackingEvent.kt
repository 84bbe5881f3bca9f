/*
 * Models each analytics event as a subclass with its event name and an optional payload. Most
 * subclasses fix the name in a getter; Custom, ArticleOpened and LinkClick take it from the caller
 * and keep their data in attributes, info or link rather than payload, so for them, as for Login
 * and Onboarding, payload stays null.
 */
package app.events

/** An event handed to the trackers, under its analytics name. */
sealed class TrackingEvent {
    abstract val eventName: String
    /**
     * Open getter returning null, so events that carry no data need not override it.
     */
    open val payload: Any? get() = null

    /**
     * The constructor property overrides payload with a narrower type, so callers holding a
     * ScreenView get a ScreenInfo without a cast.
     */
    data class ScreenView(override val payload: AdPayload.ScreenInfo) : TrackingEvent() {
        override val eventName get() = "screen_view"
    }

    data class ReaderPageView(override val payload: Page) : TrackingEvent() {
        override val eventName get() = "reader_page_view"

        data class Page(val pageNumber: Int, val publicationDate: String?)
    }

    data object Login : TrackingEvent() {
        override val eventName get() = "login"
    }

    /**
     * attributes defaults to an empty list, so a Custom event may carry only its name.
     */
    data class Custom(override val eventName: String, val attributes: Attributes = Attributes()) : TrackingEvent() {
        data class Attribute(val key: String, val value: String?)

        data class Attributes(val values: List<Attribute> = emptyList())
    }

    data object Onboarding : TrackingEvent() {
        override val eventName get() = "onboarding"
    }

    data class Search(override val payload: Query) : TrackingEvent() {
        override val eventName get() = "search"

        data class Query(val searchTerm: String)
    }

    data class ArticleClick(override val payload: Link) : TrackingEvent() {
        override val eventName get() = "reader_article_click"

        data class Link(val linkUrl: String?, val articleId: String?)
    }

    data class ArticleOpened(override val eventName: String, val info: Info) : TrackingEvent() {
        data class Info(val articleId: Int)
    }

    data class ArticleLastViewed(override val payload: LastViewed) : TrackingEvent() {
        override val eventName get() = "generate_lead"

        data class LastViewed(val articleId: Int)
    }

    data class Download(override val payload: Issue) : TrackingEvent() {
        override val eventName get() = "reader_download"

        data class Issue(val publicationDate: String?)
    }

    data class LinkClick(override val eventName: String, val link: Link) : TrackingEvent() {
        data class Link(val url: String?, val text: String?)
    }

    data class PageZoom(override val payload: Zoom) : TrackingEvent() {
        override val eventName get() = "reader_page_zoom"

        /**
         * page is nullable, so a zoom can be reported without its page.
         */
        data class Zoom(val zoomPercentage: Int, val page: PageInfo?)

        data class PageInfo(val index: Int, val issueId: String?, val publicationId: String?)
    }
}
