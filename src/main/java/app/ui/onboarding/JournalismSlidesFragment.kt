/*
 * Builds the onboarding slide screen. Image resource IDs from a typed array feed a pager adapter,
 * a tab strip is attached to the pager, and a page listener sets the title and subtitle from two
 * parallel string arrays.
 */
package app.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import arrays.toResourceIdList
import arrays.toStringList
import com.google.android.material.tabs.TabLayoutMediator
import nl.selsaren.pubble.onboarding.databinding.SupportJournalismSlideBinding
import solidam.nedag.R
import db.viewBinding

class JournalismSlidesFragment : Fragment(R.layout.support_journalism_slide) {

  /**
   * The binding is made from requireView(), so reading it before the fragment's view exists
   * throws.
   */
  internal val binding: SupportJournalismSlideBinding by viewBinding(this) {
    SupportJournalismSlideBinding.bind(requireView())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val views = binding
    val images = requireContext().resources.obtainTypedArray(R.array.support_journalism_images)
    val imageResIds = images.toResourceIdList()
    val adapter = JournalismSlidesPagerAdapter(imageResIds, this)
    views.viewPager.adapter = adapter
    TabLayoutMediator(views.tabLayout, views.viewPager, SlideTabConfigurationStrategy()).attach()
    val titles = requireContext().resources.obtainTypedArray(R.array.support_journalism_titles)
    val titleTexts = titles.toStringList()
    val subtitles = requireContext().resources.obtainTypedArray(R.array.support_journalism_subtitles)
    val subtitleTexts = subtitles.toStringList()
    // Titles and subtitles are indexed by page position, so each array needs at least as many
    // entries as there are images.
    views.viewPager.registerOnPageChangeCallback(
        SlidePageChangeListener(this, titleTexts, subtitleTexts)
    )
  }

  companion object
}
