/*
 * Mirrors the forgot-password email field into the fragment's view model after each edit.
 */
package app.forgotpassword

import android.text.Editable
import android.text.TextWatcher
import nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordFragment

class EmailTextWatcher(private val fragment: ForgotPasswordFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Trimmed, so leading or trailing spaces typed by the user never reach the view model.
        fragment.viewModel.email.value = s.toString().trim()
    }
}
