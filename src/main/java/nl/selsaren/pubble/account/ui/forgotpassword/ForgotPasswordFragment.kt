/*
 * Runs the forgot-password screen. The toolbar back arrow and the login button both navigate up,
 * and the send button asks ForgotPasswordViewModel to send instructions. Typed e-mail goes through
 * an EmailTextWatcher built on this fragment. The view model's state is drawn by handleState, and
 * its isLoading flag shows or hides the loader, both observed for the view's lifetime.
 */
package nl.selsaren.pubble.account.ui.forgotpassword

import android.os.Bundle
import android.view.View
import base.BaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import app.forgotpassword.EmailTextWatcher
import app.forgotpassword.handleState
import kotlinx.coroutines.launch
import nl.selsaren.pubble.account.databinding.FragmentForgotPasswordBinding
import solidam.nedag.R
import app.analytics.ScreenName as ScreenCategory
import db.viewBinding

@AndroidEntryPoint
class ForgotPasswordFragment : BaseFragment(R.layout.fragment_forgot_password) {

    val viewModel: ForgotPasswordViewModel by viewModels()
    val binding: FragmentForgotPasswordBinding by viewBinding(FragmentForgotPasswordBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            sendInstructions.setOnClickListener { viewModel.sendInstructions() }
            login.setOnClickListener { findNavController().navigateUp() }
            emailInput.addTextChangedListener(EmailTextWatcher(this@ForgotPasswordFragment))
            // Every state change is rendered through handleState
            viewModel.state.observe(viewLifecycleOwner) { handleState(it) }
            viewModel.isLoading.observe(viewLifecycleOwner) { loadingContainer.isVisible = it }
        }
        val screen = ScreenCategory.ForgotPassword
        // Launched in the view model's scope, so a screen view is logged on every onViewCreated,
        // including when the view is rebuilt after coming back from the back stack.
        viewModel.viewModelScope.launch {
            viewModel.analytics.logScreenView(screen)
        }
    }
}
