/*
 * Maps a menu entry's type to the kind of screen it opens, with the entry's name as its title and
 * no subtitle.
 */
package app.usecase

import app.article.GraphType
import app.article.MenuEntry
import app.article.MenuGraphType

/** The screen kind a menu entry opens (BottomMenuCollector gives the tab graphs their ids). */
val MenuEntry.graphType: GraphType
    get() = when (type) {
        MenuGraphType.Agenda -> GraphType.AGENDA
        MenuGraphType.News -> GraphType.NEWS
        MenuGraphType.MyNews -> GraphType.MY_NEWS
        MenuGraphType.Puzzles -> GraphType.PUZZLES
        // Channels and topics both open a page looked up by path in a tab.
        MenuGraphType.NewsChannel, MenuGraphType.Topic -> GraphType.PAGE_BY_PATH_TAB
        MenuGraphType.NewsItem -> GraphType.ARTICLE
        MenuGraphType.Newspaper -> GraphType.NEWSPAPERS_STAND
        MenuGraphType.Podcast -> GraphType.PODCASTS
        MenuGraphType.Web -> GraphType.FULL_SCREEN_WEBVIEW
        MenuGraphType.None, MenuGraphType.Unknown -> GraphType.EXTERNAL
    }

val MenuEntry.title: String get() = name

/**
 * Always null, so menu entries never show a subtitle.
 */
val MenuEntry.subtitle: String? get() = null
