/*
 * Pages the onboarding slides, with one child fragment per image resource ID, tied to the host
 * fragment's child fragment manager and lifecycle.
 */
package app.ui.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import nl.selsaren.pubble.onboarding.ui.SupportJournalismSlideFragment

internal class JournalismSlidesPagerAdapter(
    private val images: List<Int>,
    fragment: Fragment
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

  override fun createFragment(position: Int): Fragment = SupportJournalismSlideFragment().apply {
    val resourceId = images[position]
    // Each page gets its image ID under the key "resId". For example, position 2 gets images[2].
    arguments = Bundle().also { it.putInt("resId", resourceId) }
  }

  override fun getItemCount(): Int = images.size
}
