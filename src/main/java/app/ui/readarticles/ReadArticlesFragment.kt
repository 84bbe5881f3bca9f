/*
 * Shows the user's read articles as a paged list with swipe-to-refresh, a retry footer and an
 * error or empty-state view. The view model's UI state supplies PagingData, which is submitted to
 * the adapter. The adapter's load-state flow drives the refresh spinner and decides whether the
 * list or the error view is visible. Both flows are collected only while the view lifecycle is at
 * least STARTED, and taps on a teaser go to the activity-scoped navigation view model.
 */
package app.ui.readarticles

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import db.viewBinding
import loading.PagingLoadStateAdapter as LoadStateFooterAdapter
import app.loadstate.hasError as hasLoadError
import extensions.applyDefaultStyle
import app.ui.viewutil.isEmptyResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.core_ui.error.ErrorType
import nl.selsaren.pubble.core_ui.error.ErrorView
import nl.selsaren.pubble.feature.mynews.databinding.FragmentMyNewsContentBinding
import nl.selsaren.pubble.mynews.ui.readarticles.ReadArticlesViewModel
import readarticles.ReadArticlesUiState
import solidam.nedag.R

@AndroidEntryPoint
class ReadArticlesFragment : HiltNewsFragmentBase() {

    private val binding by viewBinding(FragmentMyNewsContentBinding::bind)

    private val readArticlesViewModel: ReadArticlesViewModel by viewModels()
    private val navigationViewModel: NavigationViewModel by activityViewModels()

    /**
     * Lazy and held by the fragment rather than its view, so the same adapter is reused when the
     * view is recreated.
     */
    private val adapter by lazy {
        ArticleTeaserAdapter(onItemClick = navigationViewModel::navigate)
    }

    private val footerAdapter by lazy {
        // The footer's retry button reruns failed loads on this same adapter.
        LoadStateFooterAdapter { adapter.retry() }
    }

    // Built once so the footer's load-state listener is registered on the adapter only once.
    private val adapterWithFooter by lazy { adapter.withLoadStateFooter(footerAdapter) }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.swipeRefresh.setOnRefreshListener { adapter.refresh() }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = adapterWithFooter
            applyDefaultStyle()
        }

        binding.errorView.setActionsForButtons { adapter.retry() }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        readArticlesViewModel.uiState.collectLatest(::onUpdateUiState)
                    }
                    launch {
                        adapter.loadStateFlow.collectLatest(::onUpdateLoadStates)
                    }
                }
            }
        }
    }

    private fun onUpdateUiState(uiState: ReadArticlesUiState) {
        adapter.submitData(viewLifecycleOwner.lifecycle, uiState.pagingData)
    }

    private fun onUpdateLoadStates(loadState: CombinedLoadStates) {
        val refreshInProgress = loadState.refresh is LoadState.Loading
        binding.swipeRefresh.isRefreshing = refreshInProgress

        // Despite its name, this is the empty-list case: refresh and prepend are idle, append has
        // reached the end, and the adapter holds zero items, for example a user with no read
        // articles.
        val loadFailed = loadState.refresh is LoadState.NotLoading
                && loadState.prepend is LoadState.NotLoading
                && isEmptyResult(loadState, adapter)

        val shouldShowError = loadState.hasLoadError() || loadFailed
        binding.errorView.isVisible = shouldShowError
        // The list is hidden while a refresh is running or the error view is shown, so list and
        // error view are never visible together.
        binding.recyclerView.isVisible = !(refreshInProgress || shouldShowError)

        when {
            // The empty case is checked first, so an empty list gets the custom no-results message
            // instead of the generic error.
            loadFailed -> {
                ErrorView.showError(binding.errorView, ErrorType.Custom(
                    titleResId = R.string.no_results_read_articles_title,
                    descriptionResId = R.string.empty_text,
                    button1TextResId = R.string.empty_text,
                    button2TextResId = R.string.empty_text,
                    iconResId = R.drawable.newspaper_2
                ))
            }

            shouldShowError -> {
                ErrorView.showError(binding.errorView, ErrorType.Generic)
            }
        }
    }
}
