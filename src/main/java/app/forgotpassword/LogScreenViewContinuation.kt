/*
 * Logs a screen view for the forgot-password screen through the view model's analytics.
 */
package app.forgotpassword

import app.analytics.ScreenName as Screen
import nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordViewModel

suspend fun ForgotPasswordViewModel.logScreenViewEvent() {
    analytics.logScreenView(Screen.ForgotPassword)
}
