package app.analytics

/** An event handed to [Analytics2.track]. */
interface AnalyticsEvent {

    data object Podcast : AnalyticsEvent
}
