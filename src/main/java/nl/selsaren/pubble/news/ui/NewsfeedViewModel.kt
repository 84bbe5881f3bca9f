/*
 * Derives the news screen state from the region preference and the menu items. It picks the
 * starting tab from a "tab" entry in SavedStateHandle and clamps it to the menu's last index. An
 * empty menu becomes a generic failure. It also reports selected tabs to analytics and can launch
 * a refresh of the app configuration, which the fragment's error view triggers.
 */
package nl.selsaren.pubble.news.ui

import app.analytics.Analytics2 as AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import featureflags.FeatureFlags
import usecases.RefreshAppConfigurationUseCase as RefreshAppConfigurationInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import usecases.GetMenuItemsUseCase as GetMenuItemsInteractor
import app.article.ApplicationDetails
import nl.selsaren.pubble.core_ui.error.ErrorType
import usecases.GetMenuItemsUseCase
import app.action.SessionManager as GetRegionPreferenceUseCase
import usecases.RefreshAppConfigurationUseCase

@HiltViewModel
class NewsfeedViewModel @Inject constructor(
    appDetails: ApplicationDetails,
    analytics: AnalyticsTracker,
    refreshAppConfigurationInteractor: RefreshAppConfigurationInteractor,
    getMenuItemsInteractor: GetMenuItemsInteractor,
    getRegionPreference: GetRegionPreferenceUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val analytics: AnalyticsTracker = analytics
    private val refreshAppConfigurationUseCase: RefreshAppConfigurationUseCase = refreshAppConfigurationInteractor
    internal val savedStateHandle: SavedStateHandle = savedStateHandle

    /**
     * Lazy, but the first access happens during construction, because the initial Loading value
     * passed to stateIn reads it.
     */
    private val featureFlags: FeatureFlags by lazy { FeatureFlags(appDetails) }

    /**
     * Recomputed whenever either the region or the menu emits, using the latest value of the
     * other.
     */
    val uiState: StateFlow<NewsUiState> = combine(
        getRegionPreference(GetRegionPreferenceUseCase.Params.Default),
        getMenuItemsInteractor(GetMenuItemsUseCase.Params),
    ) { selectedRegion, menuItems ->
        if (menuItems.isNotEmpty()) {
            // Tab index passed as navigation argument, -1 when absent
            val tab: Int = if (this.savedStateHandle.contains("tab")) {
                this.savedStateHandle.get<Int>("tab")
                    ?: throw IllegalArgumentException("Argument \"tab\" of type integer does not support null values")
            } else {
                -1
            }
            val lastIndex = menuItems.lastIndex
            // Only the upper bound is clamped. With 5 menu items, a tab of 7 becomes 4, while an
            // absent tab stays -1.
            val currentTabIndex = tab.coerceAtMost(if (lastIndex < 0) 0 else lastIndex)
            NewsUiState.Success(
                selectedRegion,
                menuItems,
                currentTabIndex,
                featureFlags,
            )
        } else {
            // An empty menu list drops the selected region and shows the generic error.
            NewsUiState.Failure(ErrorType.Generic, featureFlags = featureFlags)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, NewsUiState.Loading(featureFlags = featureFlags))

    /** Counts the selected tab as a screen view under its title. */
    suspend fun tabSelected(title: String, isTabFirst: Boolean) {
        // Only the title is sent to the tracker.
        analytics.trackScreen(title)
    }

    fun refreshAppConfiguration() {
        // Launched in viewModelScope; no result is read from the refresh here.
        viewModelScope.launch {
            refreshAppConfigurationUseCase()
        }
    }
}
