/*
 * Renders a forgot-password view state onto the fragment's binding. Each call first hides the
 * keyboard. It then sets visibility: the loading overlay only while loading, the email form while
 * loading or after an error, and the sent confirmation (title, subtitle, login) only once ready.
 * The when block sets the description text and toolbar icon for each state and reports errors.
 */
package app.forgotpassword

import android.view.View
import app.keyboard.KeyboardUtils
import viewstate.ArticleViewState
import app.ui.viewutil.showToast
import nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordFragment
import nl.selsaren.pubble.core_ui.error.ErrorType
import solidam.nedag.R

internal fun ForgotPasswordFragment.handleState(state: ArticleViewState<Unit>) {
    val binding = this.binding
    val emailEditText = binding.emailInput
    KeyboardUtils.hideKeyboard(this.requireContext(), emailEditText)
    binding.loadingContainer.visibility = if (state is ArticleViewState.LoadingState) View.VISIBLE else View.GONE
    // Loading and error both keep the form on screen, so the user can correct the address and
    // retry after a failure.
    val visibilityWhileEditing = if (state is ArticleViewState.LoadingState || state is ArticleViewState.ErrorState) View.VISIBLE else View.GONE
    binding.sendInstructions.visibility = visibilityWhileEditing
    val visibilityWhenSent = if (state is ArticleViewState.ReadyState) View.VISIBLE else View.GONE
    binding.title.visibility = visibilityWhenSent
    binding.subtitle.visibility = visibilityWhenSent
    binding.login.visibility = visibilityWhenSent
    binding.emailLabel.visibility = visibilityWhileEditing
    binding.emailInputContainer.visibility = if (state is ArticleViewState.LoadingState || state is ArticleViewState.ErrorState) View.VISIBLE else View.GONE
    val toolbar = binding.toolbar
    val description = binding.description
    when (state) {
        is ArticleViewState.LoadingState -> {
            description.setText(R.string.forgot_password_description)
            toolbar.setNavigationIcon(R.drawable.arrow_left_2)
        }
        is ArticleViewState.ErrorState -> {
            description.setText(R.string.forgot_password_description)
            toolbar.setNavigationIcon(R.drawable.arrow_left_2)
            val errorType = state.error
            val context = this.requireContext()
            val errorMessage = errorType.getErrorMessage(context)
            // WithMessage errors are shown inline on the email input container; any other error
            // type is shown as a toast instead.
            val isWithMessage = errorType is ErrorType.WithMessage
            if (isWithMessage) {
                binding.emailInputContainer.setError(errorMessage)
            } else {
                showToast(this.requireContext(), errorMessage)
            }
        }
        is ArticleViewState.ReadyState -> {
            // Ready means the instructions were sent, so the text switches to the confirmation and
            // the toolbar shows a close icon instead of the back arrow; any other state type
            // reaches the throwing else branch.
            description.setText(this.resources.getText(R.string.instructions_sent_description))
            toolbar.setNavigationIcon(R.drawable.close)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
