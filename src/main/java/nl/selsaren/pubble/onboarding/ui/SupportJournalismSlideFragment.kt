/*
 * Shows one onboarding slide: it loads the drawable resource id from its navigation arguments into
 * the image with Coil, and a placeholder is shown while the image loads.
 */
package nl.selsaren.pubble.onboarding.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import db.viewBinding

import coil.load

import images.placeholderDrawable

import nl.selsaren.pubble.onboarding.databinding.FragmentSupportJournalismSlideBinding

import onboarding.SupportJournalismSlideArgs

import solidam.nedag.R

internal class SupportJournalismSlideFragment : Fragment(R.layout.fragment_support_journalism_slide) {

    private val binding: FragmentSupportJournalismSlideBinding by viewBinding(FragmentSupportJournalismSlideBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Reading the delegate's value throws IllegalStateException when the fragment has no
        // arguments.
        val navArgs = navArgs<SupportJournalismSlideArgs>().value
        val image = binding.image
        image.load(navArgs.resId) {
            // The placeholder is built from the target image view itself.
            placeholder(placeholderDrawable(image))
        }
    }
}
