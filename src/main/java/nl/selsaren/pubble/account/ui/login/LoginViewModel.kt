/*
 * Keeps the login form in a StateFlow and the login result in LiveData. Field edits copy new
 * values into the form, formState publishes only its validity, and login submits the current
 * e-mail and password through AuthenticateUseCase.
 */
package nl.selsaren.pubble.account.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.CredentialsActions
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.analytics.Analytics2 as Analytics
import errorstate.errorStateOf
import form.LoginFormState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import viewstate.ArticleViewState as ResultState
import app.usecase.AuthenticateUseCase

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val repository: AuthenticateUseCase,
    val analytics: Analytics,
) : ViewModel() {

    private val _formState = MutableStateFlow(LoginFormState())
    /**
     * Emits one Boolean per new form value, so the same validity can repeat, for example true,
     * true while a valid e-mail is being extended.
     */
    val formState = _formState.map { it.isValid }

    private val _state = MutableLiveData<ResultState<Unit>>()
    val state: LiveData<ResultState<Unit>> = _state

    fun onEmailChanged(email: String) {
        _formState.value = _formState.value.copy(email = email)
    }

    fun onPasswordChanged(password: String) {
        _formState.value = _formState.value.copy(password = password)
    }

    fun login() {
        // The form is read before launching, so edits made while the request runs do not change
        // what is sent.
        val form = _formState.value
        _state.value = ResultState.LoadingState()
        viewModelScope.launch {
            // Success becomes ReadyState(Unit), which the fragment treats as leaving the screen; a
            // failure is turned into an error state by errorStateOf.
            repository.execute(CredentialsActions.Action.Credentials(form.email, form.password))
                .onSuccess { _state.value = ResultState.ReadyState(Unit) }
                .onFailure { _state.value = errorStateOf(it) }
        }
    }
}
