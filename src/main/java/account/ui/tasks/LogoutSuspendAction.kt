package account.ui.tasks

import event.Event
import app.action.UserStatusAction as UserSessionUseCase
import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.account.ui.AccountViewModel
import nl.selsaren.pubble.core_ui.error.ErrorType

/**
 * Only a failed logout changes state, by posting a one-shot generic error event; success leaves
 * the view model untouched.
 */
fun LogoutSuspendAction(viewModel: AccountViewModel): suspend CoroutineScope.() -> Unit = {
    val result = viewModel.regionPreferenceUseCase(UserSessionUseCase.Action.Logout)
    if (result.exceptionOrNull() != null) {
        viewModel.errorEventState.value = Event(ErrorType.Generic)
    }
}
