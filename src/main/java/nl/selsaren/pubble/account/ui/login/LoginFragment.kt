package nl.selsaren.pubble.account.ui.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import callbacks.BindingCallback
import dagger.hilt.android.AndroidEntryPoint
import events.ViewEventDispatcher
import kotlinx.coroutines.launch
import app.callbacks.FragmentBindingProvider
import app.listeners2.MultiActionClickListener
import app.forgotpassword.EmailTextWatcher
import login.PasswordTextWatcher
import login.UpdateUiReference
import nl.selsaren.pubble.account.databinding.FragmentLoginBinding
import nl.selsaren.pubble.core.model.BottomNavMode
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import solidam.nedag.R
import tasks.ViewTasks
import tracking.ScreenCategory
import viewbinding.viewBinding

@AndroidEntryPoint
class LoginFragment : Fragment(R.layout.fragment_login) {

    /**
     * Shared with the host activity, so the bottom navigation mode set here reaches the activity.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val viewModel: LoginViewModel by viewModels()
    private val binding: FragmentLoginBinding by viewBinding(BindingCallback(1), FragmentBindingProvider(2, this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set on every view creation, including a return from the back stack, so the bottom
        // navigation is hidden while login is shown.
        mainViewModel.state.value = BottomNavMode.NoBottomNavView
        with(binding) {
            toolbar.setNavigationOnClickListener(ViewEventDispatcher(2, this@LoginFragment))
            forgotPasswordButton.setOnClickListener(ViewTasks(1, this@LoginFragment))
            loginButton.setOnClickListener(MultiActionClickListener(3, this@LoginFragment))
            // Every state change is rendered through updateUi
            viewModel.state.observe(viewLifecycleOwner, UpdateUiReference(1, this@LoginFragment, LoginFragment::class.java, "updateUi", "updateUi(Lnl/selsaren/pubble/core/model/ResultState;)V", 0))
            // Collection is cancelled with the view, so loginButton is never touched after the
            // view is destroyed. It still runs while the view is stopped.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.formState.collect { isValid ->
                    loginButton.isEnabled = isValid
                }
            }
            // Text changes go to the view model, which recomputes formState and so the enabled
            // state of loginButton.
            emailInput.addTextChangedListener(EmailTextWatcher(viewModel))
            passwordInput.addTextChangedListener(PasswordTextWatcher(viewModel))
            val screen = ScreenCategory.Onboarding
            // Logged in the view model's scope, so the view being destroyed does not cancel it.
            viewModel.viewModelScope.launch {
                viewModel.analytics.logScreenView(screen)
            }
        }
    }
}
