package newsstand

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import domain.Category
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment

/** One stand per category; each stand reads its category from the "category" argument. */
class StandPagerAdapter(fragment: Fragment, val categories: List<Category>) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = categories.size

    override fun createFragment(position: Int): Fragment =
        NewspapersStandFragment().apply { arguments = bundleOf("category" to categories[position].id) }
}
