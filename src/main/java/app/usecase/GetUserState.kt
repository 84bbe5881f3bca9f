/*
 * Exposes the user repository's account-state observation. The action parameter is not used.
 */
package app.usecase

import app.action.GetUserStateUseCase
import app.action.GetUserStateUseCase.Action
import app.repository.UserRepository

class GetUserState(private val userRepository: UserRepository) : GetUserStateUseCase {
    override fun invoke(params: Action) = userRepository.observeAccountState()
}
