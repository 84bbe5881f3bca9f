/*
 * Models the three states of the news screen. Every state carries feature flags, so they can be
 * read whatever the state is. Loading and Failure default the region to null, the menu to empty
 * and the tab index to 0, while Success has no defaults and must be given every field.
 */
package nl.selsaren.pubble.news.ui

import featureflags.FeatureFlags
import app.article.NewsTab as MenuItem
import app.article.TopicSelection
import nl.selsaren.pubble.core_ui.error.ErrorType

sealed class NewsUiState {
    abstract val featureFlags: FeatureFlags

    /**
     * NewsfeedViewModel uses Loading, with only feature flags, as its initial state.
     */
    data class Loading(
        val selectedRegion: TopicSelection? = null,
        val menuItems: List<MenuItem> = emptyList(),
        val currentTabIndex: Int = 0,
        override val featureFlags: FeatureFlags
    ) : NewsUiState()

    data class Failure(
        val errorViewType: ErrorType,
        val selectedRegion: TopicSelection? = null,
        val menuItems: List<MenuItem> = emptyList(),
        val currentTabIndex: Int = 0,
        override val featureFlags: FeatureFlags
    ) : NewsUiState()

    data class Success(
        val selectedRegion: TopicSelection?,
        val menuItems: List<MenuItem>,
        val currentTabIndex: Int,
        override val featureFlags: FeatureFlags
    ) : NewsUiState()
}
