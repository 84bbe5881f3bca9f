/*
 * Holds the forgot-password e-mail and its request state; sendInstructions marks the state as
 * loading and then hands the current e-mail to sendResetPasswordInstructions in a coroutine.
 */
package nl.selsaren.pubble.account.ui.forgotpassword

import app.analytics.Analytics2 as Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.forgotpassword.sendResetPasswordInstructions
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import viewstate.ArticleViewState as ResultState
import app.usecase.SendResetPasswordInstructionsUseCase

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    internal val repository: SendResetPasswordInstructionsUseCase,
    val analytics: Analytics,
) : ViewModel() {

    /**
     * Internal, so code elsewhere in the module can write results here, while the fragment only
     * sees the read-only state.
     */
    internal val mutableState = MutableLiveData<ResultState<Unit>>()
    val state: LiveData<ResultState<Unit>> = mutableState

    private val _isLoading = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * The e-mail address as typed, written by the fragment's text watcher.
     */
    val email = MutableLiveData("")

    fun sendInstructions() {
        // Set synchronously before the coroutine starts, so observers see loading first; this
        // assignment must run on the main thread.
        mutableState.value = ResultState.LoadingState()
        viewModelScope.launch { sendResetPasswordInstructions(email.value.orEmpty()) }
    }
}
