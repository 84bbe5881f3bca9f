/*
 * Returns a block that collects two flows while the stand's view is at least STARTED.
 * repeatOnLifecycle cancels both collectors when the view stops and starts them again when it
 * restarts.
 */
package newsstand

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import app.callbacks.NewspaperAdapter
import banner.NewspaperListAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core_ui.error.ErrorType
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandViewModel
import viewstate.ArticleViewState

/**
 * While the stand's view is started: the banners go into their adapter, and the editions' load
 * state decides between spinner, list and the stand's error page.
 */
fun NewspapersStandCoroutine(
    fragment: NewspapersStandFragment,
    viewModel: NewspapersStandViewModel,
    bannerAdapter: NewspaperListAdapter,
    contentAdapter: NewspaperAdapter,
): suspend CoroutineScope.() -> Unit = {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each banner list the view model emits replaces the banner adapter's list.
        launch { viewModel.categories.collectLatest { bannerAdapter.submitList(it) } }
        launch {
            // Only the refresh state is mapped, so a failing append or prepend does not replace
            // the list with the error page.
            contentAdapter.loadStateFlow.collectLatest { states ->
                val page = viewModel.errorState
                // For example, when refresh goes Loading, then NotLoading, the fragment first
                // shows the spinner and then the ready list.
                fragment.renderState(
                    when (states.refresh) {
                        is LoadState.Loading -> ArticleViewState.LoadingState<Unit>()
                        is LoadState.Error -> ArticleViewState.ErrorState<Unit>(
                            ErrorType.Custom(page.titleResId, page.descriptionResId, page.button1TextResId, page.button2TextResId)
                        )
                        is LoadState.NotLoading -> ArticleViewState.ReadyState(Unit)
                    }
                )
            }
        }
    }
}
