/*
 * Holds the bottom menu state: a tab list wrapped in an ArticleViewState, and a visibility flag.
 * Both live in public mutable flows and are combined into one BottomMenuState. Because the flows
 * and use cases are public, code outside the class can read and write them, including the two
 * helper coroutines that receive the ViewModel in init.
 */
package nl.selsaren.pubble.news.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import interactors.BottomNavInteractor
import interactors.GetUserStateInteractor
import app.usecase.ObservePreferenceUseCase
import app.usecase.GetMenuItemsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.article.BottomMenuItem
import app.news.ui.BottomMenuLoadCoroutine
import app.news.ui.BottomMenuState
import app.news.ui.BottomMenuStateCoroutine
import app.usecase.BottomNavUseCase
import viewstate.ArticleViewState

@HiltViewModel
class BottomMenuViewModel @Inject constructor(
    getUserStateInteractor: GetUserStateInteractor,
    bottomNavInteractor: BottomNavInteractor,
) : ViewModel() {

    /**
     * Each interactor is stored under the use-case interface type it is assigned to.
     */
    val userState: GetMenuItemsUseCase = getUserStateInteractor
    val accountState: ObservePreferenceUseCase = bottomNavInteractor

    /**
     * The menu starts out hidden.
     */
    val isVisible = MutableStateFlow(false)

    val selectedTab = MutableStateFlow<ArticleViewState<List<BottomMenuItem>>>(ArticleViewState.LoadingState(false))

    /**
     * WhileSubscribed without a timeout stops the combine as soon as the last subscriber leaves.
     * No values are lost, because both inputs are state flows that keep their latest value.
     */
    val uiState: StateFlow<BottomMenuState> = combine(
        selectedTab,
        isVisible,
    ) { selectedTab, isVisible ->
        BottomMenuState(selectedTab, isVisible)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = BottomMenuState(ArticleViewState.LoadingState(false), false),
    )

    /**
     * Both coroutines run concurrently in viewModelScope and are cancelled together when the
     * ViewModel is cleared.
     */
    init {
        // The menu tabs and the flag that allows showing them load side by side.
        viewModelScope.launch { BottomMenuLoadCoroutine(this@BottomMenuViewModel).run() }
        viewModelScope.launch { BottomMenuStateCoroutine(this@BottomMenuViewModel).run() }
    }
}
