package nl.selsaren.pubble.account.ui.forgotpassword

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import callbacks.BindingCallback
import clicks.ActionClickListener
import clicks.ViewClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.forgotpassword.EmailTextWatcher
import forgotpassword.UpdateUiReference
import kotlinx.coroutines.launch
import lambdas.FragmentCallback
import nl.selsaren.pubble.account.databinding.FragmentForgotPasswordBinding
import providers.BindingProvider
import solidam.nedag.R
import tracking.ScreenCategory
import viewbinding.viewBinding

@AndroidEntryPoint
class ForgotPasswordFragment : Fragment(R.layout.fragment_forgot_password) {

    /**
     * Scoped to this fragment, so the view model and its state outlive configuration changes and
     * view re-creation.
     */
    private val viewModel: ForgotPasswordViewModel by viewModels()
    private val binding: FragmentForgotPasswordBinding by viewBinding(BindingCallback(1), BindingProvider(4, this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            emailResetPassword.setOnClickListener(ViewClickListener(1, this@ForgotPasswordFragment))
            secondaryButton.setOnClickListener(ActionClickListener(1, this@ForgotPasswordFragment))
            emailInput.addTextChangedListener(EmailTextWatcher(this@ForgotPasswordFragment))
            // Every state change is rendered through updateUi
            viewModel.state.observe(viewLifecycleOwner, UpdateUiReference(1, this@ForgotPasswordFragment, ForgotPasswordFragment::class.java, "updateUi", "updateUi(Lnl/selsaren/pubble/core/model/ResultState;)V", 0))
            // Observers are tied to the view lifecycle, so they stop when the view is destroyed
            // and never touch a released binding.
            viewModel.isLoading.observe(viewLifecycleOwner, FragmentCallback(2, this@ForgotPasswordFragment))
        }
        val screen = ScreenCategory.Onboarding
        // Runs in the view model's scope, not the view's, so the log is not cancelled by the view
        // being torn down. Every onViewCreated logs again, including a return from the back stack.
        viewModel.viewModelScope.launch {
            viewModel.analytics.logScreenView(screen)
        }
    }
}
