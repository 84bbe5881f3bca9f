/*
 * Returns a coroutine block that passes the enabled flag as a SetPreference action to the view
 * model's userRepository and discards the result.
 */
package account.ui.tasks

import nl.selsaren.pubble.domain.usecase.PersistMeteringPreferenceUseCase
import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.account.ui.AccountViewModel

fun UpdateMeteringWarningSuspendAction(
    viewModel: AccountViewModel,
    enabled: Boolean
): suspend CoroutineScope.() -> Unit = {
    viewModel.userRepository(PersistMeteringPreferenceUseCase.Params.SetPreference(enabled))
}
