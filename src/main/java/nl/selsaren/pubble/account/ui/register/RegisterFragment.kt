/*
 * Shows the registration form and reports the screen to analytics as onboarding. Each edit of the
 * e-mail field is written to RegisterViewModel.emailState, and the button's enabled state follows
 * the derived emailFlow. Pressing the button calls register(), whose Loading, Ready or error
 * events reach RegisterStateObserver through the events LiveData.
 */
package nl.selsaren.pubble.account.ui.register

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import nl.selsaren.pubble.core.model.BottomNavMode
import kotlinx.coroutines.launch
import nl.selsaren.pubble.account.databinding.FragmentRegisterBinding
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import register.HiltFragmentBase
import register.RegisterStateObserver
import solidam.nedag.R
import app.analytics.ScreenName as AnalyticsScreen
import db.viewBinding

class RegisterFragment : HiltFragmentBase(R.layout.fragment_register) {

    /**
     * Scoped to the activity, so the bottom navigation mode set here is seen by the activity and
     * other fragments sharing it.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    private val viewModel: RegisterViewModel by viewModels()

    /** An instance of the generated view binding class [FragmentRegisterBinding]. */
    val binding by viewBinding(FragmentRegisterBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        mainViewModel.bottomNavMode.setValue(BottomNavMode.NoBottomNavView)
        with(binding) {
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
            btnRegister.setOnClickListener {
                // Runs in the view model's scope, so registration continues through configuration
                // changes. Only a successful registration navigates.
                viewModel.register()
            }
            // The whole current text is written on every edit, so emailState always mirrors the
            // field.
            emailInput.doAfterTextChanged { viewModel.emailState.value = it.toString() }
        }

        // A new observer is made on each view creation and is tied to the view's lifecycle, so it
        // is dropped when the view is destroyed.
        viewModel.events.observe(viewLifecycleOwner, RegisterStateObserver(this)::invoke)
        viewLifecycleOwner.lifecycleScope.launch {
            // The button is enabled only while the text is not blank: "" or "  " gives false,
            // "a@b" gives true.
            viewModel.emailFlow.collect { isValid -> binding.btnRegister.isEnabled = isValid }
        }

        // report the register screen as part of the onboarding flow
        val model = viewModel
        // This runs on every view creation, so a recreated view logs the screen again.
        model.viewModelScope.launch { model.analytics.logScreenView(AnalyticsScreen.Onboarding) }
    }
}
