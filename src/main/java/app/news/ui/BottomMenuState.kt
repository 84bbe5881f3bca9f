/*
 * Pairs the bottom menu item result with a flag for whether loading may start.
 */
package app.news.ui

import app.article.BottomMenuItem
import viewstate.ArticleViewState as ResultState

data class BottomMenuState(
    val itemState: ResultState<List<BottomMenuItem>>,
    val isReadyToLoadBottomMenuItems: Boolean
)
