/*
 * Runs the onboarding pager. It hides the bottom navigation, moves the pager one page at a time
 * from the back, forward and system back controls, and rebuilds the adapter and tab indicator
 * whenever the slide list emits. The view model's LiveData decides whether the buttons are visible
 * or enabled. The done button navigates up and records completion in the activity's scope.
 */
package nl.selsaren.pubble.onboarding.ui

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope

import db.viewBinding

import nl.selsaren.pubble.core.model.BottomNavMode


import app.ui.onboarding.BaseOnboardingFragment

import android.transition.TransitionManager
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import nl.selsaren.pubble.core.viewmodels.MainViewModel
import onboardingbinding.OnboardingBinding

import app.ui.onboarding.SlidesPagerAdapter
import app.ui.onboarding.OnboardingPageChangeCallback
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.onboarding.logScreenViewEvent
import app.ui.onboarding.onboardingCompleted


import solidam.nedag.R

@AndroidEntryPoint
class OnboardingFragment : BaseOnboardingFragment(R.layout.fragment_onboarding) {

    /**
     * This view model is fragment-scoped, so it is cleared when this screen leaves the back stack.
     */
    val viewModel: OnboardingViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    private val binding: OnboardingBinding by viewBinding(OnboardingBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        mainViewModel.bottomNavMode.setValue(
            BottomNavMode.NoBottomNavView,
        )

        with(binding) {
            pager.registerOnPageChangeCallback(OnboardingPageChangeCallback(this@OnboardingFragment))
            backButton.setOnClickListener(
                { if (pager.currentItem > 0) pager.currentItem-- },
            )
            forwardButton.setOnClickListener(
                { if (pager.currentItem < pager.adapter!!.itemCount - 1) pager.currentItem++ },
            )
            // Stored in the activity's scope: navigating up clears this fragment's view model (and its
            // scope) before the write is done.
            doneButton.setOnClickListener(
                { findNavController().navigateUp(); mainViewModel.viewModelScope.launch { viewModel.onboardingCompleted() } },
            )

            viewModel.slideLayouts.observe(
                viewLifecycleOwner,
            ) {
                // Each emission builds a new adapter and attaches a new mediator, so the tab dots
                // match the new page count. The empty lambda leaves the tabs without labels.
                pager.adapter = SlidesPagerAdapter(it, this@OnboardingFragment)
                TabLayoutMediator(tabLayout, pager) { _, _ -> }.attach()
            }
            // The value is true on the last page. Then done replaces forward, and the delayed
            // transition animates the swap inside buttonContainer.
            viewModel.viewState.observe(
                viewLifecycleOwner,
                { TransitionManager.beginDelayedTransition(buttonContainer); doneButton.isVisible = it; forwardButton.isVisible = !it },
            )
            // The value is true only on page 0, and there the back button is hidden.
            viewModel.viewEvents.observe(
                viewLifecycleOwner,
                { backButton.isVisible = !it },
            )
            // Until selection emits, the done button keeps the enabled state set in the layout.
            viewModel.selection.observe(
                viewLifecycleOwner,
                { doneButton.isEnabled = it },
            )
        }
        val model = viewModel
        // This runs on every view creation, so coming back to this screen with a new view logs the
        // screen view again.
        model.viewModelScope.launch { model.logScreenViewEvent() }
    }

    /**
     * The callback is created enabled and is never disabled, so system back is always consumed
     * here. On page 0 it does nothing.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            with(binding.pager) {
                if (currentItem > 0) currentItem--
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With the fragment as owner, the callback is active only while the fragment is started,
        // and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }
}
