package app.analytics

/** A tap on a tab of the bottom bar, tracked under its [context] ("tabbar"). */
data class TabbarEvent(val context: String, val eventParams: TabbarEventParams) : AnalyticsEvent
