package nl.selsaren.pubble.account.ui.login

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import flows.FormStateFlow
import form.LoginFormState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import nl.selsaren.pubble.core.model.ResultState
import app.usecase.AuthenticateUseCase

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val repository: AuthenticateUseCase,
    val analytics: Analytics,
) : ViewModel() {

    /**
     * The fragment collects formState as a Boolean that enables the login button. Only _formState
     * is mutable, and only here.
     */
    private val _formState = MutableStateFlow(LoginFormState(0))
    val formState = FormStateFlow(_formState, 1)

    /**
     * Empty until a result is posted, so updateUi is not called before the first result.
     */
    private val _state = MutableLiveData<ResultState<Unit>>()
    val state: LiveData<ResultState<Unit>> = _state
}
