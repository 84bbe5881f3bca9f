/*
 * Turns each emitted list of menu entries into at most five bottom navigation tabs and forwards
 * that list downstream. Each known entry maps to a tab item whose id is a navigation graph
 * resource. Article, immersive article, dialog and external entries get id 0 and are dropped
 * afterwards.
 */
package app.usecase

import app.article.BottomMenuItem
import app.article.GraphType
import app.article.MenuEntry
import app.mapper.filterKnownItems
import kotlinx.coroutines.flow.FlowCollector
import solidam.nedag.R
import logging.AppLog

class BottomMenuCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    /**
     * The unchecked cast throws if upstream emits anything but a list. With seven tab-capable
     * entries, the warning reports 7 and only the first five, in list order, are emitted.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (value as List<MenuEntry>)
            .filterKnownItems()
            .map { entry ->
                BottomMenuItem(
                    id = when (entry.graphType) {
                        // Zero is the marker the later filter removes, so these types never reach
                        // the menu.
                        GraphType.ARTICLE,
                        GraphType.ARTICLE_IMMERSIVE,
                        GraphType.DIALOG,
                        GraphType.EXTERNAL -> 0
                        GraphType.AGENDA -> R.id.agenda_graph
                        GraphType.FULL_SCREEN_WEBVIEW -> R.id.fullscreen_webview_graph
                        GraphType.NEWS -> R.id.news_graph
                        GraphType.PAGE_BY_PATH_TAB -> R.id.page_by_path_tab_graph
                        GraphType.MY_NEWS -> R.id.my_news_graph
                        GraphType.NEWSPAPERS_STAND -> R.id.newspapers_stand_graph
                        GraphType.PODCASTS -> R.id.podcasts_graph
                        GraphType.PUZZLES -> R.id.puzzles_graph
                    },
                    title = entry.title,
                    subtitle = entry.subtitle,
                    icon = entry.icon,
                    graphType = entry.graphType
                )
            // Entries without a navigation graph cannot be shown as a tab
            }.filter { it.id != 0 }.also { list ->
                if (list.size > 5) AppLog.logger.warn("Received ${list.size} BottomMenuItems when max is 5.")
            }.take(5).let { downstream.emit(it) }
    }
}
