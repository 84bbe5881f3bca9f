/*
 * Sends password-reset instructions for an email through the view model's repository and publishes
 * the outcome as view state: ReadyState holding Unit on success, an ErrorState on failure.
 */
package app.forgotpassword

import viewstate.ArticleViewState
import errorstate.errorStateOf
import app.usecase.SendResetPasswordInstructionsUseCase
import nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordViewModel
import nl.selsaren.pubble.core_ui.error.ErrorType
import nl.selsaren.pubble.domain.exceptions.BusinessException

suspend fun ForgotPasswordViewModel.sendResetPasswordInstructions(email: String) {
    val result = repository.sendResetPasswordInstructions(SendResetPasswordInstructionsUseCase.Params.Email(email))
    val success = result.isSuccess
    if (success) {
        val body = kotlin.Unit
        mutableState.value = ArticleViewState.ReadyState(body)
    }
    // This check runs separately from the success check above; when the result carries an
    // exception, the write below sets the final state.
    val ex = result.exceptionOrNull()
    ex?.let {
        // A BusinessException carries a message that is shown as-is. Other failures are mapped by
        // errorStateOf.
        val isBusiness = ex is BusinessException
        mutableState.value = (
            if (isBusiness) {
                val msg = (ex as BusinessException).message
                ArticleViewState.ErrorState(ErrorType.WithMessage(msg))
            } else {
                errorStateOf(ex)
            }
        )
    }
}
