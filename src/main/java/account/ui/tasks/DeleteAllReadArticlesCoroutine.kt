/*
 * Suspends until the view model's read-article deletion use case finishes; whatever it returns is
 * ignored.
 */
package account.ui.tasks

import nl.selsaren.pubble.account.ui.AccountViewModel

internal class DeleteAllReadArticlesCoroutine(private val viewModel: AccountViewModel) {
    suspend operator fun invoke() {
        viewModel.deleteAllReadArticlesUseCase()
    }
}
