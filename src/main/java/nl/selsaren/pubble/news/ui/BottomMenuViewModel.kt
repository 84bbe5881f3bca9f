package nl.selsaren.pubble.news.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import interactors.BottomNavInteractor
import interactors.GetUserStateInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.news.ui.BottomMenuState
import viewstate.ArticleViewState
import app.usecase.BottomNavUseCase
import app.action.GetUserStateUseCase

@HiltViewModel
class BottomMenuViewModel @Inject constructor(
    getUserStateInteractor: GetUserStateInteractor,
    bottomNavInteractor: BottomNavInteractor,
) : ViewModel() {

    val userState: GetUserStateUseCase = getUserStateInteractor
    private val accountState: BottomNavUseCase = bottomNavInteractor

    val isVisible = MutableStateFlow(false)

    val selectedTab = MutableStateFlow<ArticleViewState>(ArticleViewState.LoadingState(false))

    /**
     * This initial value matches the starting selectedTab and isVisible. WhileSubscribed stops the
     * upstream combine while nothing collects.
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

    init {
        viewModelScope.launch {
            // collectLatest cancels an unfinished load when a newer user state arrives.
            userState.userState.collectLatest { userState -> accountState.load(userState) }
        }
        viewModelScope.launch {
            accountState.isBottomNavError.collectLatest { isError ->
                val articleState = selectedTab.value
                // Switches to ErrorState only once. A false value never resets the tab, and an
                // existing ErrorState is left as it is.
                if (isError && articleState !is ArticleViewState.ErrorState) {
                    selectedTab.value = ArticleViewState.ErrorState(true)
                }
            }
        }
    }
}
