package nl.selsaren.pubble.account.ui.forgotpassword

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import nl.selsaren.pubble.core.model.ResultState
import app.usecase.SendResetPasswordInstructionsUseCase

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val repository: SendResetPasswordInstructionsUseCase,
    val analytics: Analytics,
) : ViewModel() {

    /**
     * No initial value, so updateUi is not called until a result is posted. Only this class writes
     * it; the fragment sees read-only LiveData.
     */
    private val _state = MutableLiveData<ResultState<Unit>>()
    val state: LiveData<ResultState<Unit>> = _state

    /**
     * Starts false so the first observation renders the idle UI.
     */
    private val _isLoading = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> = _isLoading
}
