package account.ui.tasks

import app.article.DataState
import errorstate.errorStateOf
import nl.selsaren.pubble.account.ui.AccountViewModel

/**
 * The outcome is published through deleteAccountState. Success carries Unit, and a failure is
 * mapped with errorStateOf.
 */
internal class DeleteAccountCoroutine(private val viewModel: AccountViewModel) {
    suspend operator fun invoke() {
        viewModel.deleteAccountUseCase()
            .onSuccess { viewModel.deleteAccountState.value = DataState.Success(Unit) }
            .onFailure { error -> viewModel.deleteAccountState.value = errorStateOf(error) }
    }
}
