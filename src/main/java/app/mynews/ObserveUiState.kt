/*
 * Shows the My News view model's state in the fragment's views, collecting it only while the view
 * lifecycle allows. Each state sets the loader, and only OnMyNewsUiStateUpdate states go on to set
 * the tabs, pager and error view. A signed-in update replaces the pager adapter and tab mediator,
 * and the visibility of each view is worked out from the sign-in flag and the tab count.
 */
package app.mynews

import android.view.View
import androidx.lifecycle.flowWithLifecycle
import app.article.Destination2
import app.screens.FlowCollectHelper
import com.google.android.material.tabs.TabLayoutMediator
import nl.selsaren.pubble.core_ui.error.ErrorType
import nl.selsaren.pubble.core_ui.error.ErrorView
import nl.selsaren.pubble.mynews.ui.MyNewsFragment
import nl.selsaren.pubble.mynews.ui.MyNewsUiState
import app.article.MyNewsTab
import solidam.nedag.R

suspend fun observeUiState(fragment: MyNewsFragment) {
    val viewModel = fragment.myNewsViewModel.value
    val lifecycle = fragment.viewLifecycleOwner.lifecycle
    val viewStateFlow = viewModel.state.flowWithLifecycle(lifecycle)
    // Kept across emissions so the previous mediator is detached before a new one is attached to
    // the same TabLayout and ViewPager.
    var tabMediator: TabLayoutMediator? = null
    FlowCollectHelper.collect(viewStateFlow) { uiState ->
        fragment.binding.menuLoader.visibility =
            if (uiState is MyNewsUiState.Loading) View.VISIBLE else View.GONE
        // Loading and any other state only toggle the loader and leave the tabs, pager and error
        // view as they were last set.
        if (uiState !is MyNewsUiState.OnMyNewsUiStateUpdate) return@collect
        val tabTypes = uiState.tabs
        val isLoggedIn = uiState.isLoggedIn
        if (isLoggedIn) {
            tabMediator?.detach()
            fragment.binding.viewPager.adapter = TabsPagerAdapter(fragment, tabTypes)
            // Titles are read by position from the same tabTypes list the adapter was built from,
            // so the tab labels line up with the pages.
            tabMediator = TabLayoutMediator(
                fragment.binding.tabLayout,
                fragment.binding.viewPager,
                { tab, position -> tab.setText(tabTitle(tabTypes[position])) }
            ).also { it.attach() }
        }
        // Example: signed in with one tab hides the tab strip and error view and shows the pager.
        // With two tabs the strip shows too.
        fragment.binding.tabLayout.visibility = if (isLoggedIn && tabTypes.size > 1) View.VISIBLE else View.GONE
        fragment.binding.viewPager.visibility = if (isLoggedIn && tabTypes.isNotEmpty()) View.VISIBLE else View.GONE
        fragment.binding.errorView.visibility = if (!isLoggedIn || tabTypes.isEmpty()) View.VISIBLE else View.GONE
        // Empty tabs are checked before sign-in, so an empty list shows the generic error with
        // refresh even when signed out. NotLoggedIn appears only for a signed-out reader with at
        // least one tab.
        if (tabTypes.isEmpty()) {
            ErrorView.showError(fragment.binding.errorView, ErrorType.Generic)
            val viewModel = fragment.myNewsViewModel.value
            fragment.binding.errorView.setActionsForButtons(viewModel::refresh)
            return@collect
        }
        if (!isLoggedIn) {
            ErrorView.showError(fragment.binding.errorView, ErrorType.NotLoggedIn)
            ErrorView.setActions(fragment.binding.errorView, { fragment.navigationViewModel.emitRoute(Destination2.RegisterDestination) }, null, { fragment.navigationViewModel.emitRoute(Destination2.LoginDestination) })
        }
    }
}

/** The tab titles: saved, read and followed authors; any other tab has none. */
private fun tabTitle(tab: MyNewsTab): Int = when (tab) {
    MyNewsTab.SavedArticles -> R.string.save_articles_tab_title
    MyNewsTab.ReadArticles -> R.string.read_articles_tab_title
    MyNewsTab.AuthorsFollowed -> R.string.authors_followed_tab_title
    MyNewsTab.Unknown -> R.string.empty_text
}
