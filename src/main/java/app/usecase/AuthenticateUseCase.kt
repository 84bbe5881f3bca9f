/*
 * Logs a user in through the auth repository and refreshes saved articles only after a successful
 * login.
 */
package app.usecase

import app.action.CredentialsActions
import app.repository.AuthRepository
import app.repository.SavedArticlesRepository

class AuthenticateUseCase(
    private val authRepository: AuthRepository,
    private val savedArticlesRepository: SavedArticlesRepository
) : CredentialsActions {
    override suspend fun execute(params: CredentialsActions.Action.Credentials): Result<Unit> {
        // onSuccess hands back the login Result itself, so the refresh's own outcome never changes
        // what the caller gets.
        return authRepository.authenticate(params.email, params.password)
            .onSuccess {
                // Sync saved articles after a successful login
                savedArticlesRepository.refreshSavedArticles()
            }
    }
}
