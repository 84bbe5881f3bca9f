/*
 * Keeps viewModel.user in step with the user-state stream and calls onUserLoggedIn each time a
 * known user arrives.
 */
package account.ui.tasks

import app.action.GetUserStateUseCase
import app.article.ViewScope
import kotlinx.coroutines.flow.collectLatest
import nl.selsaren.pubble.account.ui.AccountViewModel

internal class FetchAccountDataCoroutine(private val viewModel: AccountViewModel) {
    suspend operator fun invoke() {
        val collector = FetchAccountDataCollector(viewModel)
        // The stream is collected until it completes or the caller is cancelled, and every emitted
        // state goes to the same collector instance.
        viewModel.getUserStateUseCase
            .invoke(GetUserStateUseCase.Action.Get)
            .collectLatest { collector(it) }
    }

    class FetchAccountDataCollector(private val viewModel: AccountViewModel) : (ViewScope) -> Unit {
        override fun invoke(state: ViewScope) {
            // Any state other than Known sets user to null and skips the sync call, so signing out
            // clears the user without calling onUserLoggedIn.
            val shouldSync = state is ViewScope.Known
            viewModel.user.value = (state as? ViewScope.Known)?.user
            if (shouldSync) {
                viewModel.onUserLoggedIn()
            }
        }
    }
}
