/*
 * Onboarding slide that lets the user pick a publication or a region, depending on the selector
 * value in its own view model. It sets the image and title for that type and wires the button. It
 * forwards each emitted selector type to the activity-scoped navigation view model as a route, and
 * replaces the title whenever a selection is observed.
 */
package app.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.article.SelectorType
import db.viewBinding
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.onboarding.databinding.SelectorSlideBinding
import nl.selsaren.pubble.onboarding.ui.SelectorSlideViewModel
import solidam.nedag.R

class SelectorSlideFragment : BaseSelectorSlideFragment() {
    internal val selectorViewModel by viewModels<SelectorSlideViewModel>()
    private val navigationViewModel by activityViewModels<NavigationViewModel>()
    private val binding by viewBinding(SelectorSlideBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // This type drives every branch below; NO_TYPE throws in the when, so only publication and
        // region slides get drawn.
        val selectorType = SelectorType.fromValue(selectorViewModel.selectorValue)

        binding.button.setOnClickListener(SelectorClickListener(this, selectorType))

        when (selectorType) {
            SelectorType.PUBLICATION -> {
                binding.image.setImageResource(R.drawable.onboarding_image_select_publication)
                binding.title.text =
                    getString(R.string.onboarding_selector_slide_publications_title)
            }

            SelectorType.NO_TYPE -> throw IllegalStateException(
                "Invalid selector type: " +
                        selectorType
            )

            SelectorType.REGION -> {
                binding.image.setImageResource(R.drawable.onboarding_image_select_region)
                binding.title.text =
                    getString(R.string.onboarding_selector_slide_regions_title)
            }
        }

        // Both observers use viewLifecycleOwner, so they stop when the slide's view is destroyed
        // rather than when the fragment is.
        selectorViewModel.selectorType.observe(viewLifecycleOwner) {
            navigationViewModel.emitRoute(it)
        }
        // The stored choice, or what to select while there is none.
        selectorViewModel.selection.observe(viewLifecycleOwner) {
            // This overwrites the title set above. A null selection falls back to a prompt chosen
            // by type; for example, a publication slide shows the select-edition title.
            binding.title.text = it ?: getString(
                if (selectorType == SelectorType.PUBLICATION) R.string.onboarding_selector_slide_select_edition_title
                else R.string.onboarding_selector_slide_select_region_title
            )
        }
    }

    companion object {

    }
}
