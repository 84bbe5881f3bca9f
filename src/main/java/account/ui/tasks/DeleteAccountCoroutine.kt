/*
 * Runs the account-deletion use case and stores its outcome in deleteAccountState: a ready state
 * carrying Unit on success, or an error state built from the failure.
 */
package account.ui.tasks

import viewstate.ArticleViewState
import errorstate.errorStateOf
import nl.selsaren.pubble.account.ui.AccountViewModel

internal class DeleteAccountCoroutine(private val viewModel: AccountViewModel) {
    suspend operator fun invoke() {
        viewModel.deleteAccountUseCase.execute()
            .onSuccess { viewModel.deleteAccountState.value = ArticleViewState.ReadyState(Unit) }
            .onFailure { error -> viewModel.deleteAccountState.value = errorStateOf(error) }
    }
}
