package nl.selsaren.pubble.account.ui.register

import app.analytics.Analytics2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import viewstate.ArticleViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.action.UserInfoActions
import errorstate.errorStateOf
import app.usecase.CreateAccountUseCase

class RegisterViewModel(
    repository: CreateAccountUseCase,
    val analytics: Analytics2,
) : ViewModel() {

    /**
     * Exposed as the UserInfoActions interface type.
     */
    val repository: UserInfoActions = repository

    val emailState = MutableStateFlow("")

    /**
     * Whitespace-only input such as "  " gives false. No address format check is made.
     */
    val emailFlow = emailState.map { it.isNotBlank() }

    val eventsLiveData = MutableLiveData<ArticleViewState<Unit>>()

    val events: LiveData<ArticleViewState<Unit>> = eventsLiveData

    /**
     * Publishes Loading, then Ready on success or the error of a failed registration, such as an
     * e-mail address already in use.
     */
    fun register() {
        eventsLiveData.value = ArticleViewState.LoadingState()
        viewModelScope.launch {
            repository.execute(UserInfoActions.Action.UserInfo(emailState.value))
                .onSuccess { eventsLiveData.value = ArticleViewState.ReadyState(Unit) }
                .onFailure { eventsLiveData.value = errorStateOf(it) }
        }
    }
}
