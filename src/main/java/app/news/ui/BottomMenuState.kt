package app.news.ui

import app.article.BottomMenuItem
import nl.selsaren.pubble.core.model.ResultState

/**
 * Holds the bottom menu load result and whether loading may start.
 */
data class BottomMenuState(
    val itemState: ResultState<List<BottomMenuItem>>,
    val isReadyToLoadBottomMenuItems: Boolean
)
