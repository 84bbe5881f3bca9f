/*
 * Binds the news fragment's views to the newsfeed view model's uiState. For each emitted state it
 * toggles the loader and error views, and on Success it rebuilds the pager adapter and tab
 * mediator, then updates the account menu item, the region label and the current page. Collection
 * runs inside repeatOnLifecycle at CREATED, so it is cancelled when the lifecycle drops below
 * CREATED and restarted when it returns. tabLayoutMediator is the only state kept between
 * emissions.
 */
package app.news.ui

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow.collectFlow
import app.menu.updateMenuItem
import com.google.android.material.tabs.TabLayoutMediator
import nl.selsaren.pubble.core_ui.error.ErrorView
import nl.selsaren.pubble.news.ui.NewsFragment
import nl.selsaren.pubble.news.ui.NewsUiState as NewsfeedUiState
import solidam.nedag.R

class NewsFragmentObserverCoroutine(private val fragment: NewsFragment) {

    /**
     * Kept across emissions so the previous mediator can be detached before a new one is attached
     * to the same TabLayout and ViewPager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            fragment.newsfeedViewModel.uiState.collectFlow { menuState ->
                fragment.binding.run {
                    // Both visibility flags are set before the when, so Loading needs no work of
                    // its own and Success hides both views.
                    menuLoader.isVisible = menuState is NewsfeedUiState.Loading
                    errorView.isVisible = menuState is NewsfeedUiState.Failure

                    when (menuState) {
                        is NewsfeedUiState.Failure -> ErrorView.showError(
                            errorView,
                            menuState.errorViewType
                        )

                        is NewsfeedUiState.Success -> {
                            // A new adapter is built on every Success, even with unchanged items,
                            // so the pager's pages come from the latest menuItems.
                            val pagerAdapter = NewsTabPagerAdapter(fragment, menuState.menuItems)
                            viewPager.adapter = pagerAdapter
                            tabLayout.isVisible = menuState.menuItems.isNotEmpty()
                            // Detaching stops the old mediator from syncing tabs with the pager.
                            // On the first Success the field is null and nothing is detached.
                            tabLayoutMediator?.detach()
                            tabLayoutMediator = TabLayoutMediator(
                                tabLayout,
                                viewPager,
                                TabConfigurationStrategy(menuState.menuItems)
                            ).also { it.attach() }
                            updateMenuItem(
                                toolbar.menu.findItem(R.id.menu_item_account),
                                menuState.featureFlags.account
                            )
                            with(selectedRegion) {
                                // Set the region text now if laid out, otherwise after the next layout pass.
                                if (isLaidOut && !isLayoutRequested) {
                                    setText(menuState.selectedRegion?.name)
                                } else {
                                    addOnLayoutChangeListener(
                                        MenuLayoutChangeListener(
                                            this@run,
                                            menuState
                                        )
                                    )
                                }
                            }
                            selectedRegionContainer.isVisible = menuState.featureFlags.isRegionSelectionEnabled
                            // Jumps to currentTabIndex without animation. The adapter and mediator
                            // are already in place, so the tab strip follows the page.
                            viewPager.setCurrentItem(menuState.currentTabIndex, false)
                        }

                        is NewsfeedUiState.Loading -> {}
                    }
                    // This runs for every state, Loading and Failure included, so the account item
                    // follows featureFlags.account even before any Success. On Success it repeats
                    // the call made in that branch.
                    updateMenuItem(
                        fragment.binding.toolbar.menu.findItem(R.id.menu_item_account),
                        menuState.featureFlags.account
                    )
                }
            }
        }
    }
}
