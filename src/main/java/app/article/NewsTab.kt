package app.article

import app.news.ui.NewsTabType

/** One tab of the news screen: a configured menu item. */
data class NewsTab(val type: NewsTabType, val path: String, val title: String)
