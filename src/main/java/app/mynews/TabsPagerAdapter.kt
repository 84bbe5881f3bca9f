/*
 * Gives a ViewPager2 one child fragment per tab, held by the host fragment's child fragment
 * manager and tied to its lifecycle.
 */
package app.mynews

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.article.MyNewsTab as TabType
import app.ui.readarticles.ReadArticlesFragment
import savedarticles.SavedArticlesFragment

class TabsPagerAdapter(hostFragment: Fragment, val tabs: List<TabType>) :
    FragmentStateAdapter(hostFragment.childFragmentManager, hostFragment.lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // Only SavedArticles gets SavedArticlesFragment. Every other tab type, Unknown included,
        // gets ReadArticlesFragment.
        return when (tabs[position]) {
            TabType.SavedArticles -> SavedArticlesFragment()
            else -> ReadArticlesFragment()
        }
    }

    override fun getItemCount(): Int = tabs.size
}
