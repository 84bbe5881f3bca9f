/*
 * Runs the startup screen. It hides the bottom navigation, draws the loading, ready and error
 * states from BootstrapViewModel in one state view whose buttons start the startup work again, and
 * on the EnterApp event asks the navigation view model to show the app. The main and navigation
 * view models belong to the activity, so what is set on them here lasts past this fragment.
 */
package nl.selsaren.pubble.bootstrap.ui

import android.os.Bundle
import android.view.View
import base.BaseFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import event.observeEvent
import nl.selsaren.pubble.bootstrap.databinding.FragmentBootstrapBinding
import nl.selsaren.pubble.core.model.BottomNavMode
import viewstate.ArticleViewState as ResultState
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import solidam.nedag.R
import db.viewBinding

@AndroidEntryPoint
class BootstrapFragment : BaseFragment(R.layout.fragment_bootstrap) {

    private val mainViewModel: MainViewModel by activityViewModels()
    private val navigationViewModel: NavigationViewModel by activityViewModels()
    /**
     * Belongs to this fragment and is first made in onViewCreated, when its init begins the
     * startup work.
     */
    private val bootstrapViewModel: BootstrapViewModel by viewModels()
    private val binding by viewBinding(FragmentBootstrapBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainViewModel.bottomNavMode.value = BottomNavMode.NoBottomNavView

        with(binding) {
            // Every state-view button calls retry, which runs the whole startup sequence again
            // from the loading state.
            stateView.setActionsForButtons(bootstrapViewModel::retry)
        }
        // Both observers follow the view's lifecycle, so they stop when the view is destroyed even
        // if the fragment stays.
        bootstrapViewModel.state.observe(viewLifecycleOwner, ::onBootstrapStateChanged)
        bootstrapViewModel.events.observeEvent(viewLifecycleOwner, ::onBootstrapEvent)
    }

    private fun onBootstrapEvent(event: BootstrapEventType) {
        when (event) {
            BootstrapEventType.EnterApp -> {
                // Called only after the view model has set ReadyState.
                navigationViewModel.showApp(forceReset = true)
            }
        }
    }

    private fun onBootstrapStateChanged(result: ResultState<Unit>) {
        binding.stateView.render(result)
    }
}
