/*
 * Supplies the news view pager with one child fragment per NewsTab. The fragment class is chosen
 * by tab type, and tab.path or the advertisement type is passed as arguments. Pages live in the
 * given fragment's child fragment manager and follow its lifecycle.
 */
package app.news.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.article.NewsTab
import nl.selsaren.pubble.core.enums.GridType
import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment
import nl.selsaren.pubble.grid.ui.GridFragment
import nl.selsaren.pubble.brivedor.ui.BriveDorFragment

class NewsTabPagerAdapter(fragment: Fragment, private val tabs: List<NewsTab>) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // position comes from the pager and stays below getItemCount, which is tabs.size.
        val tab = tabs[position]
        // The when has no else branch, so it must cover every NewsTabType; an unmapped new type
        // fails to compile here.
        return when (tab.type) {
            NewsTabType.Home, NewsTabType.Grid, NewsTabType.Calendar,
            NewsTabType.Search, NewsTabType.Weather, NewsTabType.Graph,
            NewsTabType.MyChoice, NewsTabType.WebAdvert -> GridFragment().apply {
                arguments = bundleOf(
                    "gridType" to GridType.News,
                    "path" to tab.path,
                    "title" to null,
                    "shouldTrackScreen" to false
                )
            }
            // Here path is passed as the page's target URL, with the toolbar hidden.
            NewsTabType.WebView -> FullscreenWebViewFragment().apply {
                arguments = bundleOf(
                    "targetUrl" to tab.path,
                    "title" to null,
                    "showToolbar" to false,
                    "isTab" to false,
                    "shouldTrackScreen" to false
                )
            }
            NewsTabType.VastAdSlot, NewsTabType.TtmlAdSlot, NewsTabType.Advertisement -> BriveDorFragment().apply {
                // takeUnless turns a blank or whitespace-only advertisementType into null before
                // it reaches the fragment.
                arguments = bundleOf("advertisementType" to tab.type.advertisementType.takeUnless { it.isBlank() })
            }
        }
    }

    override fun getItemCount() = tabs.size
}
