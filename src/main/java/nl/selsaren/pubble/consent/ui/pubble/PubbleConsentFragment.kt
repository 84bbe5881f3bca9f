/*
 * Connects the consent modal's views to PubbleConsentViewModel. Title, description and consent
 * list are drawn from the view model's LiveData. Apply calls saveConsent, and the resulting event
 * finishes the host activity, as do the clear and cancel buttons. The list adapter receives the
 * view model's selectedConsents flow, which is the same state saveConsent later reads. Whether
 * back presses are blocked depends on the showCurrentConsent argument.
 */
package nl.selsaren.pubble.consent.ui.pubble

import app.analytics.ScreenName
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.article.ConsentDto
import databinding.PubbleConsentFragmentBinding
import kotlinx.coroutines.launch
import event.observeEvent
import app.hilt.InjectableFragment
import pubbleconsent.PubbleConsentFragmentArgs
import solidam.nedag.R
import db.viewBinding

/**
 * Fragment that shows the consent modal in which the user selects the consents to give.
 */
class PubbleConsentFragment : InjectableFragment(R.layout.pubble_consent_fragment) {

    private val viewModel: PubbleConsentViewModel by viewModels()

    /**
     * Detaching the adapter when the view is destroyed drops the list's link to the adapter along
     * with the old view.
     */
    private val binding by viewBinding(PubbleConsentFragmentBinding::bind, onViewDestroyed = {
        it.consentsRV.adapter = null
    })
    private val navArgs: PubbleConsentFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // filter is nullable in the binding, and the !! throws if the inflated layout has no
            // such view.
            filter!!.apply {
                filterClearIV.setOnClickListener { activity?.finish() }
                filterCancelTV.setOnClickListener { activity?.finish() }
                filterApplyTV.setOnClickListener { viewModel.saveConsent() }
            }
        }

        viewModel.titleLiveData.observe(viewLifecycleOwner, ::setTitle)
        viewModel.descriptionLiveData.observe(viewLifecycleOwner, ::setDescription)
        viewModel.consentsLiveData.observe(viewLifecycleOwner, ::setConsents)
        // This fires only after saveConsent has finished saving, so the modal closes once the
        // consent is stored.
        viewModel.result.observeEvent(viewLifecycleOwner) {
            activity?.finish()
        }
        // While enabled, back presses are consumed so the user cannot leave the modal; it is
        // disabled when the current consent is shown.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(!navArgs.showCurrentConsent) {
                override fun handleOnBackPressed() = Unit
            },
        )

        // Launched in viewModelScope, so it is not cancelled with the view. It runs on every
        // onViewCreated, including after recreation.
        with(viewModel) {
            viewModelScope.launch {
                analytics.logScreenView(ScreenName.CookieWall)
            }
        }
    }

    private fun setTitle(title: String) {
        binding.titleTV.text = title
    }

    private fun setDescription(description: String) {
        binding.descriptionTV.text = description
    }

    private fun setConsents(consents: List<ConsentDto>) {
        // A new adapter is built for each distinct consent list. The selection lives in the view
        // model's flow rather than in the adapter, so replacing the adapter keeps it.
        binding.consentsRV.adapter = PubbleConsentListAdapter(consents, viewModel.selectedConsents)
    }
}
