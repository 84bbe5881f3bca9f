package app.usecase

import app.action.DeleteAccountActions
import app.repository.AuthRepository

class DeleteAccountUseCase(
    private val authRepository: AuthRepository
) : DeleteAccountActions {

    /**
     * The Result from the repository is returned unchanged, without extra handling.
     */
    override suspend fun execute(): Result<Unit> {
        return authRepository.deleteAccount()
    }
}
