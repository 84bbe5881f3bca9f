package app.analytics

/**
 * The analytics facade the screens and view models report to. Analytics2Impl hands each call on to
 * the trackers (Firebase, comScore) with the user's consent.
 */
interface Analytics2 {

    suspend fun logScreenView(screen: ScreenName)

    /** A screen that has no [ScreenName] of its own, such as a web page, under its title. */
    suspend fun trackScreen(title: String)

    suspend fun logSearch(keyword: String)

    suspend fun logLoginEvent()

    suspend fun track(event: AnalyticsEvent)
}
