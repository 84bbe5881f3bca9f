/*
 * Runs the app's startup sequence as soon as the view model is made, because init calls retry.
 * Each run first sets LoadingState, then in viewModelScope loads the configuration, runs the
 * saved-article sync, sets ReadyState and sends EnterApp. Any Exception on that path sets
 * ErrorState and sends no event, and the screen can then call retry again.
 */
package nl.selsaren.pubble.bootstrap.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usecase.CoreDependencies
import app.usecase.SyncSavedArticlesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import viewstate.ArticleViewState as ResultState
import event.Event

@HiltViewModel
class BootstrapViewModel @Inject constructor(
    private val configRepository: CoreDependencies,
    private val bootstrapUseCase: SyncSavedArticlesUseCase,
): ViewModel(){

    private val mutableState =
        MutableLiveData<ResultState<Unit>>()
    val state: MutableLiveData<ResultState<Unit>> = mutableState

    /**
     * Navigation is sent as a one-off Event here, apart from the state kept for drawing.
     */
    private val mutableEvents = MutableLiveData<Event<BootstrapEventType>>()
    val events: MutableLiveData<Event<BootstrapEventType>> = mutableEvents

    init {
        retry()
    }

    fun retry() {
        // Set at once, before the coroutine starts, so the loading state shows before any work
        // runs.
        state.value = ResultState.LoadingState(false)
        this.viewModelScope.launch {
            try {
                // The app configuration (menu, news tabs) is fetched first (offline: the stored one); an error shows the retry.
                configRepository().getOrThrow()
                performPreLogin()
                state.value = ResultState.ReadyState(Unit)
                // Sent after ReadyState, so the screen has already drawn the ready state when
                // navigation starts.
                events.value = Event(BootstrapEventType.EnterApp)
            } catch (e: Exception) {
                state.value = ResultState.ErrorState()
            }
        }
    }

    private suspend fun performPreLogin() {
        // The outcome is inspected but not acted upon here.
        bootstrapUseCase.execute().isFailure
    }
}
