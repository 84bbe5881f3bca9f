/*
 * Creates an account by passing only the email to the repository and returns its Result unchanged.
 */
package app.usecase

import app.action.UserInfoActions
import app.repository.AuthRepository

class CreateAccountUseCase(
    private val authRepository: AuthRepository
) : UserInfoActions{
    override suspend fun execute(params: UserInfoActions.Action.UserInfo): Result<Unit> {
        return authRepository.createAccount(params.email)
    }
}
