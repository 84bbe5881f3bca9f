/*
 * Asks the auth repository to send reset-password instructions to the email in the params, and
 * returns its result unchanged.
 */
package app.usecase

import app.usecase.SendResetPasswordInstructionsUseCase
import app.repository.AuthRepository

class SendResetPasswordInstructions(
  private val authRepository: AuthRepository
) : SendResetPasswordInstructionsUseCase {

  override suspend fun sendResetPasswordInstructions(action: SendResetPasswordInstructionsUseCase.Params.Email) =
    authRepository.sendResetPasswordInstructions(email = action.email)

}
