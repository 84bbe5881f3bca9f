/*
 * Wraps the reader's click, zoom and page data as analytics events; the sealed interface extends
 * the app's AnalyticsEvent, so any of them can be tracked.
 */
package app.analytics.event

import app.zoom.ZoomTracking

/** The reader's analytics events, handed to Analytics2.track. */
sealed interface AnalyticsEvent : app.analytics.AnalyticsEvent {
    data class LogClickEvent(val data: EventData.RenderRequest) : AnalyticsEvent
    data class LogZoomEvent(val data: ZoomTracking.ZoomEvent) : AnalyticsEvent
    data class LogPageEvent(val data: EventData.PageEvent) : AnalyticsEvent
}

/**
 * Each constant is itself an event and carries no data.
 */
enum class EventType : app.analytics.AnalyticsEvent {
    ReaderArticle,
}

object EventData {
    data class RenderRequest(val endpoint: String, val articleId: String)
    data class PageEvent(val pageNr: Int, val timeStamp: String)
}
