/*
 * Returns a block that renders each CategoriesState while the pager's view is STARTED: the refresh
 * spinner, the error page or the view pager, the tabs and the account menu item. The mediator
 * variable lives outside repeatOnLifecycle, so it survives a stop and restart. That lets the old
 * mediator be detached before a new one is attached. The block is meant to be launched from the
 * fragment.
 */
package newsstand

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.article.Destination2
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.core_ui.error.ErrorType
import nl.selsaren.pubble.newspapersstand.ui.CategoriesState
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandPagerFragment

/**
 * While the pager's view is started: a stand per category (tabs only when the state says so),
 * starting at the category kept in the arguments; the error page offers downloads and a retry.
 */
fun PagerViewCoroutine(fragment: NewspapersStandPagerFragment): suspend CoroutineScope.() -> Unit = {
    var mediator: TabLayoutMediator? = null
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.uiState.collect { state ->
            val binding = fragment.binding
            // The error view and the pager always have opposite visibility, and the spinner shows
            // only while loading.
            binding.swipeRefreshLayout.isRefreshing = state is CategoriesState.Loading
            binding.errorView.visibility = if (state is CategoriesState.Error) View.VISIBLE else View.GONE
            binding.viewPager.visibility = if (state is CategoriesState.Error) View.GONE else View.VISIBLE
            binding.toolbar.menu.findItem(solidam.nedag.R.id.menu_item_account).isVisible = state.showAccountSettings
            when (state) {
                is CategoriesState.Success -> {
                    binding.tabLayout.visibility = if (state.showTabs) View.VISIBLE else View.GONE
                    val current = binding.viewPager.adapter as? StandPagerAdapter
                    // The adapter is replaced only when the category list is not equal to the
                    // current one, and always on the first Success because there is no adapter
                    // yet. Repeated emissions of an equal list therefore keep the current page and
                    // tabs.
                    if (current?.categories != state.categories) {
                        binding.viewPager.adapter = StandPagerAdapter(fragment, state.categories)
                        // The previous mediator is detached before a new one is bound to the same
                        // tab layout and pager.
                        mediator?.detach()
                        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                            tab.text = state.categories[position].id
                        }.also { it.attach() }
                        // The "category" string in the argument bundle is used before the parsed
                        // args. The match ignores case, so "sport" selects a category with id
                        // "Sport". With no match, the new adapter stays on its first page. Passing
                        // false jumps to the page without a smooth scroll.
                        val kept = fragment.arguments?.getString("category") ?: fragment.args.category
                        val position = state.categories.indexOfFirst { it.id.equals(kept, ignoreCase = true) }
                        if (position >= 0) binding.viewPager.setCurrentItem(position, false)
                    }
                }
                is CategoriesState.Error -> {
                    val page = fragment.errorState
                    binding.errorView.bindErrorType(
                        ErrorType.Custom(page.titleResId, page.descriptionResId, page.button1TextResId, page.button2TextResId)
                    )
                    // The first action opens the downloads overview. The second sets the refresh
                    // trigger to the current time, which gives it a new value on each retry.
                    binding.errorView.setActions(
                        { fragment.mainNavigationViewModel.emitRoute(Destination2.DownloadOverviewDestination) },
                        { fragment.viewModel.refreshTrigger.value = System.currentTimeMillis() },
                    )
                }
                is CategoriesState.Loading -> Unit
            }
        }
    }
}
