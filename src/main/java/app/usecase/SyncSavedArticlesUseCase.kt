/*
 * Refreshes saved articles only when the current account state is Known. Any other state succeeds
 * without doing work, and thrown errors become a failed Result.
 */
package app.usecase

import app.action.RefreshActions
import app.repository.SavedArticlesRepository
import app.repository.UserRepository
import app.article.ViewScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

class SyncSavedArticlesUseCase(
    private val userRepository: UserRepository,
    private val savedArticlesRepository: SavedArticlesRepository,
) : RefreshActions {
    override suspend fun execute(): Result<Unit> = runCatching {
        val initialState = userRepository.observeAccountState().first()
        // getOrThrow rethrows a refresh failure, so runCatching reports it as this call's failure.
        when(initialState) {
            is ViewScope.Known -> coroutineScope { savedArticlesRepository.refreshSavedArticles().getOrThrow() }
            else -> {
                // No-op
            }
        }
    }
}
