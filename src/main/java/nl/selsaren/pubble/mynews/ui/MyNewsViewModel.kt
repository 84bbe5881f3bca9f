/*
 * Exposes My News state as tabs combined with login status. refresh writes a new value to
 * refreshTrigger, and flatMapLatest cancels the running combine and starts it again on freshly
 * obtained flows.
 */
package nl.selsaren.pubble.mynews.ui

import androidx.lifecycle.ViewModel
import app.action.GetUserStateUseCase
import app.mynews.BooleanFlowMapper
import app.usecase.GetMyNewsTabs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest

@HiltViewModel
class MyNewsViewModel @Inject constructor(
    getMyNewsTabs: GetMyNewsTabs,
    getUserAuthenticationStatusUseCase: GetUserStateUseCase
) : ViewModel() {

    // Every new value restarts loading of the tabs
    private val refreshTrigger = MutableStateFlow(0L)

    /**
     * combine emits only after both flows have emitted, and this flow never emits Loading.
     */
    val state = refreshTrigger.flatMapLatest {
        combine(
            getMyNewsTabs(),
            BooleanFlowMapper(getUserAuthenticationStatusUseCase()),
            MyNewsUiState::OnMyNewsUiStateUpdate
        )
    }

    fun refresh() {
        // StateFlow ignores a value equal to its current one, so a fresh nanoTime is used to
        // trigger a reload.
        refreshTrigger.value = System.nanoTime()
    }
}
