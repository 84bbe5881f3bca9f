/*
 * Sends password reset instructions to an email address and reports the outcome as a Result.
 */
package app.usecase

interface SendResetPasswordInstructionsUseCase {

    sealed class Params {
        data class Email(val email: String) : Params()
    }

    suspend fun sendResetPasswordInstructions(action: Params.Email): Result<Unit>
}
