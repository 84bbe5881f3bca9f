package nl.selsaren.pubble.account.ui.register

import analytics.Analytics2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import common.ArticleViewState
import data.DefaultCreateAccountUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import app.usecase.CreateAccountUseCase

class RegisterViewModel(
    repository: DefaultCreateAccountUseCase,
    val analytics: Analytics2,
) : ViewModel() {

    /**
     * Exposed as the CreateAccountUseCase interface type.
     */
    val repository: CreateAccountUseCase = repository

    val emailState = MutableStateFlow("")

    /**
     * Whitespace-only input such as "  " gives false. No address format check is made.
     */
    val emailFlow = emailState.map { it.isNotBlank() }

    val eventsLiveData = MutableLiveData<ArticleViewState<Unit>>()

    val events: LiveData<ArticleViewState<Unit>> = eventsLiveData
}
