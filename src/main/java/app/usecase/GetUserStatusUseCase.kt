/*
 * Invoking it, whatever the action, logs the user out through the repository.
 */
package app.usecase

import app.action.UserStatusAction
import app.repository.UserRepository

class GetUserStatusUseCase(private val userRepository: UserRepository) : UserStatusAction {

    override suspend fun invoke(action: UserStatusAction.Action) = userRepository.logout()
}
