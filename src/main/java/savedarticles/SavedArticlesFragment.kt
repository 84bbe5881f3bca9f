/*
 * Hosts the paged list of saved articles. The view model's UI state supplies PagingData to
 * SavedArticlesAdapter, and the adapter's load states drive the refresh spinner, the list's
 * visibility and an error or empty-state view. Both flows are collected only while the view is at
 * least STARTED. Tapping a row asks the activity-scoped navigation view model to open the article.
 * Tapping a bookmark registers a fragment-result listener keyed to that article and then routes to
 * a bottom confirmation dialog that answers under the same key.
 */
package savedarticles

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
import app.article.Destination2
import extensions.applyDefaultStyle
import db.viewBinding
import app.callbacks.RequestKeyResultListener
import loading.PagingLoadStateAdapter
import app.loadstate.hasError
import app.results.ArticleResult
import app.ui.viewutil.isEmptyResult
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.core_ui.error.ErrorType
import nl.selsaren.pubble.core_ui.error.ErrorView
import app.model.ArticleTeaser
import nl.selsaren.pubble.feature.mynews.databinding.FragmentMyNewsContentBinding
import nl.selsaren.pubble.mynews.ui.savedarticles.SavedArticlesViewModel
import solidam.nedag.R
import base.BaseFragment

class SavedArticlesFragment : BaseFragment(R.layout.fragment_my_news_content) {

    /**
     * When the binding is released, the teardown block detaches the adapter from the RecyclerView,
     * so the lazily built adapter, which lives as long as the fragment, is not kept attached to a
     * destroyed view.
     */
    private val binding by viewBinding(FragmentMyNewsContentBinding::bind) {
        it.recyclerView.adapter = null
    }

    internal val viewModel: SavedArticlesViewModel by viewModels()
    private val navigationViewModel: nl.selsaren.pubble.core.viewmodels.NavigationViewModel by activityViewModels()

    private val teaserAdapter by lazy { SavedArticlesAdapter(
        onNavigate = NavigationHandler(navigationViewModel),
        onClick = ArticleClickHandler(this)
    ) }

    /**
     * The footer's retry button retries the failed page load on the teaser adapter itself.
     */
    private val footerAdapter by lazy { PagingLoadStateAdapter { teaserAdapter.retry() } }
    // Built once, so the footer's load-state listener is registered on the adapter only once.
    private val teaserAdapterWithFooter by lazy { teaserAdapter.withLoadStateFooter(footerAdapter) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Swipe-to-refresh, like the error view's buttons below, restarts paging from the first
        // page.
        binding.swipeRefresh.setOnRefreshListener {
            teaserAdapter.refresh()
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = teaserAdapterWithFooter
            applyDefaultStyle()
        }

        binding.errorView.setActionsForButtons {
            teaserAdapter.refresh()
        }

        initObservers()
    }

    private fun initObservers() {
        // repeatOnLifecycle cancels both collectors when the view stops and relaunches them when
        // it starts again, so the UI is not updated while it is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collectLatest(::onUpdateUiState) }
                launch { teaserAdapter.loadStateFlow.collectLatest(::onUpdateLoadStates) }
            }
        }
    }

    private fun onUpdateUiState(uiState: SavedArticlesUiState) {
        // Passing the view lifecycle lets paging pause with the view, and collectLatest drops a
        // pending submission when a newer state arrives.
        teaserAdapter.submitData(viewLifecycleOwner.lifecycle, uiState.pagingData)
    }

    private fun onUpdateLoadStates(loadStates: CombinedLoadStates) = with(binding) {
        val isLoading = loadStates.refresh is LoadState.Loading
        swipeRefresh.isRefreshing = isLoading
        // Loading has finished and there are no saved articles to show
        val noResults = loadStates.refresh is LoadState.NotLoading &&
                loadStates.append is LoadState.NotLoading &&
                isEmptyResult(loadStates, teaserAdapter)
        // For example, refresh and append both NotLoading with no items makes noResults true,
        // which hides the list and shows the bookmark empty state. A Loading refresh hides the
        // list and shows the spinner.
        val errorState = loadStates.hasError() || noResults
        errorView.isVisible = errorState
        recyclerView.isVisible = !isLoading && !errorState
        // The empty-state check comes first because noResults also sets errorState, so the generic
        // error is shown only for real load errors.
        if (noResults) {
            val errorType = ErrorType.Custom(
                titleResId = R.string.no_results_saved_articles_title,
                descriptionResId = R.string.empty_text,
                button1TextResId = R.string.empty_text,
                button2TextResId = R.string.empty_text, iconResId = R.drawable.bookmark_default
            )
            ErrorView.showError(
                errorView = errorView, errorType = errorType
            )
        } else if (errorState) {
            ErrorView.showError(
                errorView = errorView,
                errorType = ErrorType.Generic
            )
        }
    }

    private class NavigationHandler(
        private val navigationViewModel: nl.selsaren.pubble.core.viewmodels.NavigationViewModel
    ) : Function1<ArticleTeaser, kotlin.Unit> {
        override fun invoke(result: ArticleTeaser) {
            navigationViewModel.navigate(result)
        }
    }

    private class ArticleClickHandler(
        private val fragment: SavedArticlesFragment,
    ) : Function1<ArticleTeaser, kotlin.Unit> {
        override fun invoke(result: ArticleTeaser) {
            // Article id and type are joined, for example id 42 with type X gives "42X", so the
            // dialog's result reaches only the listener for this article.
            val requestKey: String = result.articleId.toString() + result.type
            // The listener is tied to the view lifecycle so it is removed when the view is
            // destroyed. It is registered before the route is emitted, so it already exists when
            // the dialog answers.
            fragment.requireActivity().supportFragmentManager.setFragmentResultListener(
                requestKey,
                fragment.viewLifecycleOwner,
                RequestKeyResultListener(requestKey, ArticleResult(fragment, result, 1))
            )
            fragment.navigationViewModel.emitRoute(
                Destination2.BottomConfirmationDialogDestination(requestKey)
            )
        }
    }
}
