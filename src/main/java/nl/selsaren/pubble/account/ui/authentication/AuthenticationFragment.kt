/*
 * Shows the entry screen of the authentication flow, where the user picks register or login, and
 * closes the whole authentication graph once signed in. It hides the bottom navigation through the
 * activity-scoped MainViewModel, wires buttons and toolbar to navigation, and reacts to the status
 * from AuthenticationViewModel, which also logs analytics.
 */
package nl.selsaren.pubble.account.ui.authentication

import android.os.Bundle
import android.view.View
import base.BaseFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import nl.selsaren.pubble.core.model.BottomNavMode
import nl.selsaren.pubble.account.databinding.FragmentAuthenticationBinding
import nl.selsaren.pubble.account.databinding.IncludeLoginOrRegisterButtonsBinding
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import solidam.nedag.R
import app.analytics.ScreenName as Screen
import db.viewBinding

@AndroidEntryPoint
class AuthenticationFragment : BaseFragment(R.layout.fragment_authentication) {

    private val mainViewModel by activityViewModels<MainViewModel>()
    private val binding by viewBinding(this) { FragmentAuthenticationBinding.bind(requireView()) }
    private val authenticationViewModel: AuthenticationViewModel by viewModels()

    // The login and register buttons live in a layout merged into the fragment's root view
    private val mergedLayoutBinding by viewBinding(this) { IncludeLoginOrRegisterButtonsBinding.bind(binding.root) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set on the activity-scoped view model, so the mode outlives this fragment; nothing here
        // resets it.
        mainViewModel.bottomNavMode.value = BottomNavMode.NoBottomNavView

        mergedLayoutBinding.buttonRegister.setOnClickListener {
            findNavController().navigate(R.id.registerFragment)
        }
        mergedLayoutBinding.buttonLogin.setOnClickListener {
            findNavController().navigate(R.id.loginFragment)
        }
        // Any menu item closes the flow by an inclusive pop of the authentication graph, and,
        // unlike popToAuthenticationGraph, logs no login event.
        binding.toolbar.setOnMenuItemClickListener {
            findNavController().popBackStack(R.id.authentication_graph, true)
            true
        }

        // LiveData gives a new observer its latest value, so returning here already signed in pops
        // the graph at once.
        authenticationViewModel.authenticationStatus.observe(viewLifecycleOwner) { isAuthenticated ->
            if (isAuthenticated) {
                popToAuthenticationGraph()
            }
        }

        authenticationViewModel.logScreenView(Screen.Onboarding)
    }

    fun popToAuthenticationGraph() {
        findNavController().popBackStack(R.id.authentication_graph, true)
        authenticationViewModel.logLoginEvent()
    }
}
