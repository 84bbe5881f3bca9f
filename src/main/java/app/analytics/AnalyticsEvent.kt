package app.analytics

/** An event handed to [Analytics2.track]. */
interface AnalyticsEvent {

    data object Podcast : AnalyticsEvent

    /** Audio started playing, from [source]. */
    data class Listen(val source: String, val content: AnalyticsContent) : AnalyticsEvent

    /** A tracking call of the article page ([id] names it). */
    data class Track(val id: String?, val source: String?) : AnalyticsEvent
}
