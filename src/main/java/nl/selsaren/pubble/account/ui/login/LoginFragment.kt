/*
 * Runs the login screen on top of LoginViewModel. Each keystroke updates the view model's form,
 * whose validity enables or disables the login button, and that button starts login. Results come
 * back as ResultState through state and are drawn by updateUi, which leaves the screen on success.
 * The bottom navigation is turned off through the activity-scoped MainViewModel.
 */
package nl.selsaren.pubble.account.ui.login

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import base.BaseFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.analytics.ScreenName
import app.ui.viewutil.showToast
import dagger.hilt.android.AndroidEntryPoint
import db.viewBinding
import kotlinx.coroutines.launch
import nl.selsaren.pubble.account.databinding.FragmentLoginBinding
import nl.selsaren.pubble.core.model.BottomNavMode
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core_ui.error.ErrorType
import solidam.nedag.R
import viewstate.ArticleViewState as ResultState

@AndroidEntryPoint
class LoginFragment : BaseFragment(R.layout.fragment_login) {

    private val mainViewModel: MainViewModel by activityViewModels()
    private val viewModel: LoginViewModel by viewModels()
    private val binding: FragmentLoginBinding by viewBinding(FragmentLoginBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // MainViewModel is shared with the host activity, so this mode change reaches UI outside
        // this fragment.
        mainViewModel.bottomNavMode.value = BottomNavMode.NoBottomNavView
        with(binding) {
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
            forgotPasswordButton.setOnClickListener { findNavController().navigate(R.id.to_forgot_password_fragment) }
            loginButton.setOnClickListener { viewModel.login() }
            // Every state change is rendered through updateUi
            viewModel.state.observe(viewLifecycleOwner, ::updateUi)
            // Collected in the view lifecycle's scope, so collection stops when the view is
            // destroyed and starts again with the new view.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.formState.collect { isValid ->
                    loginButton.isEnabled = isValid
                }
            }
            // Text is pushed on every change, so formState and the button track the fields without
            // reading them at submit time.
            emailInput.doAfterTextChanged { viewModel.onEmailChanged(it.toString()) }
            passwordInput.doAfterTextChanged { viewModel.onPasswordChanged(it.toString()) }
            val screen = ScreenName.Onboarding
            viewModel.viewModelScope.launch {
                viewModel.analytics.logScreenView(screen)
            }
        }
    }

    /**
     * Loading shows the loader over the form. An error with a server message is shown under the
     * e-mail field, any other as a toast. A successful login leaves the login screen.
     */
    private fun updateUi(state: ResultState<Unit>) {
        binding.loadingContainer.visibility = if (state is ResultState.LoadingState) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the button's space, so the form does not shift while
        // loading.
        binding.loginButton.visibility = if (state is ResultState.LoadingState) View.INVISIBLE else View.VISIBLE
        when (state) {
            is ResultState.ErrorState -> {
                val errorMessage = state.error.getErrorMessage(requireContext())
                // Only server messages go inline under the e-mail field; in either case the loader
                // is already hidden and the button visible again, so the user can retry.
                if (state.error is ErrorType.WithMessage) {
                    binding.emailInputContainer.error = errorMessage
                } else {
                    showToast(requireContext(), errorMessage)
                }
            }
            is ResultState.ReadyState -> findNavController().navigateUp()
            is ResultState.LoadingState -> binding.emailInputContainer.error = null
        }
    }
}
