package account.ui.tasks

import app.action.GetUserStateUseCase
import app.user.UserState
import kotlinx.coroutines.flow.collectLatest
import nl.selsaren.pubble.account.ui.AccountViewModel

internal class FetchAccountDataCoroutine(private val viewModel: AccountViewModel) {
    suspend operator fun invoke() {
        val collector = FetchAccountDataCollector(viewModel)
        // Keeps collecting for as long as the calling scope lives.
        viewModel.getUserStateUseCase
            .observe(GetUserStateUseCase.Params.Default.value)
            .collectLatest { collector(it) }
    }

    class FetchAccountDataCollector(private val viewModel: AccountViewModel) : (UserState) -> Unit {
        override fun invoke(state: UserState) {
            // Sync runs on every LoggedIn emission, not only on the change from logged out.
            val shouldSync = viewModel.config.syncOnLogin && state is UserState.LoggedIn
            // Any state other than LoggedIn clears the user to null.
            viewModel.user.value = (state as? UserState.LoggedIn)?.user
            if (shouldSync) {
                viewModel.onUserLoggedIn()
            }
        }
    }
}
