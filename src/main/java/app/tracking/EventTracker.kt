/*
 * One method per TrackingEvent subtype. Only logScreenViewEvent suspends, and reader page views
 * also take an EventContext.
 */
package app.tracking

import app.events.TrackingEvent

/** One analytics back end: receives each kind of tracking event. */
interface EventTracker {
    suspend fun logScreenViewEvent(event: TrackingEvent.ScreenView)

    fun logReaderPageView(event: TrackingEvent.ReaderPageView, context: EventContext)

    fun logLogin(event: TrackingEvent.Login)

    fun trackCustomEvent(event: TrackingEvent.Custom)

    fun trackOnboarding(event: TrackingEvent.Onboarding)

    fun trackSearch(event: TrackingEvent.Search)

    fun trackArticleClick(event: TrackingEvent.ArticleClick)

    fun trackArticleOpened(event: TrackingEvent.ArticleOpened)

    fun trackLastViewed(event: TrackingEvent.ArticleLastViewed)

    /**
     * Takes the base TrackingEvent type, so any event can be passed in, not just one subtype.
     */
    fun logAdEvent(event: TrackingEvent)

    fun trackDownload(event: TrackingEvent.Download)

    fun trackLinkClick(event: TrackingEvent.LinkClick)

    fun trackPageZoom(event: TrackingEvent.PageZoom)
}
