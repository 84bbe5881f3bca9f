/*
 * On tab selection it stores the tab position under "tab" in the newsfeed view model's saved
 * state, then launches the suspending tabSelected in the view model's scope with the title and
 * whether the tab is the first.
 */
package app.news.ui

import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import nl.selsaren.pubble.news.ui.NewsFragment
import kotlinx.coroutines.launch

class NewsFragmentTabListener(private val fragment: NewsFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // If tab.text is null, toString yields the text "null".
        val tabTitle = tab.text.toString()
        with(fragment.newsfeedViewModel) {
            savedStateHandle["tab"] = tab.position
            val isTabFirst = tab.position == 0
            viewModelScope.launch {
                this@with.tabSelected(tabTitle, isTabFirst)
            }
        }
    }

    /**
     * Unselect and reselect are ignored.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
