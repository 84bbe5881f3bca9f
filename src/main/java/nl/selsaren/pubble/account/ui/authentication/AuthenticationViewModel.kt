/*
 * Turns the user state from a use case into a LiveData flag saying whether the user is known, and
 * sends analytics events in viewModelScope coroutines so the fragment can call them without
 * suspending.
 */
package nl.selsaren.pubble.account.ui.authentication

import app.analytics.Analytics2 as Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.article.ViewScope
import app.usecase.PersistAuthenticationStatus as DefaultAuthenticationRepository
import nl.selsaren.pubble.domain.usecase.PersistAuthenticationStatusUseCase as AuthenticationRepository
import app.action.GetUserStateUseCase as GetAuthenticationStatusUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.analytics.ScreenName as Screen

@HiltViewModel
class AuthenticationViewModel @Inject constructor(
    authenticationRepository: DefaultAuthenticationRepository,
    getAuthenticationStatusUseCase: GetAuthenticationStatusUseCase,
    private val analytics: Analytics,
) : ViewModel() {

    val authenticationRepository: AuthenticationRepository = authenticationRepository

    /**
     * Only a ViewScope.Known status maps to true, and any other status gives false. asLiveData
     * collects the flow only while it is observed.
     */
    val authenticationStatus = getAuthenticationStatusUseCase
        .invoke(GetAuthenticationStatusUseCase.Action.Get)
        .map { status -> status is ViewScope.Known }
        .asLiveData()

    fun logScreenView(screen: Screen) {
        viewModelScope.launch {
            analytics.logScreenView(screen)
        }
    }

    /**
     * Returns at once, and the launched coroutine is cancelled if the view model is cleared.
     */
    fun logLoginEvent() {
        viewModelScope.launch {
            analytics.logLoginEvent()
        }
    }
}
