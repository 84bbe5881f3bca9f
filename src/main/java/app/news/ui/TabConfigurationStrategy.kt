/*
 * Sets each tab's text from the matching NewsTab's title.
 */
package app.news.ui

import app.article.NewsTab
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Each tab shows its menu item's title. */
class TabConfigurationStrategy(private val tabs: List<NewsTab>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // position indexes tabs directly, so it must be within the list's size.
        tab.text = tabs[position].title
    }
}
