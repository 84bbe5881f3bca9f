package app.analytics

/** What an [AnalyticsEvent] is about. */
sealed interface AnalyticsContent {
    data class Audio(val id: Int) : AnalyticsContent
}
