/*
 * Refreshes account details and saved articles concurrently in the caller's scope. Failed Results
 * from either repository are logged rather than rethrown.
 */
package app.usecase

import logging.AppLog
import app.repository.SavedArticlesRepository
import app.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class RefreshUserDataSuspendLambda(
    private val userRepository: UserRepository,
    private val savedArticlesRepository: SavedArticlesRepository,
) {
    suspend operator fun CoroutineScope.invoke() {
            val accountDetailJob = async {
                userRepository.getAccountDetail().getOrElse {
                    AppLog.error("Failed to getAccountDetail because $it")
                }
            }
            val savedArticlesJob = async {
                savedArticlesRepository.refreshSavedArticles().getOrElse {
                    AppLog.error("Failed to refreshSavedArticles because $it")
                }
            }
            // Both jobs must finish before returning. The account-detail value is discarded.
            savedArticlesJob.join()
            accountDetailJob.await()
    }
}
