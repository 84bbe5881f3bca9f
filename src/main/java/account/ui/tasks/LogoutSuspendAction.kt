package account.ui.tasks

import event.Event
import app.action.UserStatusAction as UserSessionUseCase
import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.account.ui.AccountViewModel
import nl.selsaren.pubble.core_ui.error.ErrorType

/**
 * A failed logout posts a one-shot generic error event; a successful one the sign-out event, on
 * which the account screen goes home.
 */
fun LogoutSuspendAction(viewModel: AccountViewModel): suspend CoroutineScope.() -> Unit = {
    val result = viewModel.regionPreferenceUseCase(UserSessionUseCase.Action.Logout)
    if (result.exceptionOrNull() != null) {
        viewModel.errorEventState.value = Event(ErrorType.Generic)
    }
    result.onSuccess { viewModel.onSignedOut() }
}
