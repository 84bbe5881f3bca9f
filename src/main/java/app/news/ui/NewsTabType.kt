package app.news.ui

/**
 * What a news tab shows (see NewsTabPagerAdapter); [advertisementType] names the web-ads list
 * (an ArticleSource key) of the advertisement tabs, blank for the others.
 */
enum class NewsTabType(val advertisementType: String = "") {
    Home, Grid, Calendar, Search, Weather, Graph, MyChoice, WebAdvert, WebView,
    VastAdSlot("jobpostings"), TtmlAdSlot("obituaries"), Advertisement("displayads"),
}
