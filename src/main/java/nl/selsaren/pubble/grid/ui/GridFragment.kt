/*
 * Shows a paged grid: GridViewModel's events LiveData feeds PagingData to gridAdapter, whose load
 * states then drive the swipe spinner and error view. Teaser, header and image-ad clicks become
 * routes on the activity-wide NavigationViewModel, and podcast taps go to the shared
 * PlayerViewModel. gridAdapter lives as long as the fragment while views come and go, so each new
 * view attaches the footer-wrapped adapter again.
 */
package nl.selsaren.pubble.grid.ui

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
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.AdData
import app.ads.AdItem
import app.adloading.AdLoader
import app.article.Destination2
import app.grid.BottomSpacingDecoration
import app.grid.GridBinding
import app.grid.GridFragmentArgs
import app.grid.GridSpanSizeLookup
import app.grid.adapter.GridAdapter
import app.hilt.fragments.HiltGridFragment
import app.model.PodcastTeaser
import app.model.SearchResult
import dagger.hilt.android.AndroidEntryPoint
import db.viewBinding
import formatting.DateFormatter
import formatting.formatDate
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import loading.PagingLoadStateAdapter
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.core_ui.error.ErrorType
import nl.selsaren.pubble.core_ui.error.ErrorView
import nl.selsaren.pubble.player.ui.PlayerViewModel
import solidam.nedag.R
import ui.NavigationRequest

/**
 * One grid page: the components of a page path (or the agenda), refreshed by a swipe, with more
 * loaded at the end. A title makes it a channel page with its own toolbar.
 */
@AndroidEntryPoint
class GridFragment : HiltGridFragment(R.layout.fragment_grid) {
    /**
     * Passed to the adapter as its source of ad views through getAdView.
     */
    @Inject
    lateinit var adViewManager: AdLoader

    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * Scoped to this fragment, while the two below are shared with the activity and its other
     * fragments.
     */
    private val viewModel: GridViewModel by viewModels()

    private val navigationViewModel: NavigationViewModel by activityViewModels()

    private val playerViewModel: PlayerViewModel by activityViewModels()

    /**
     * The lambda detaches the adapter from the RecyclerView, since the adapter outlives each view
     * binding.
     */
    private val binding: GridBinding by viewBinding(GridBinding::bind) {
        it.gridComponentsRecyclerView.adapter = null
    }

    val gridAdapter: GridAdapter by lazy {
        // Callbacks are positional; their order must match GridAdapter's constructor.
        GridAdapter(
            ::onTeaserClick,
            ::onImageAdClick,
            ::onSectionHeaderClick,
            ::onDisplayImageAd,
            ::onDisplayAd,
            ::onClickAd,
            ::onPlayOrPausePodcastEpisode,
            adViewManager::getAdView,
            dateFormatter::formatDate,
        )
    }
    // Built once, so the footer's load-state listener is registered on the adapter only once.
    private val gridAdapterWithFooter by lazy { gridAdapter.withLoadStateFooter(PagingLoadStateAdapter { gridAdapter.retry() }) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments an empty Bundle is used; a null title then hides the app bar and
        // leaves the toolbar untitled.
        val args = GridFragmentArgs.fromBundle(arguments ?: Bundle())
        binding.appbar.isVisible = args.title != null
        binding.toolbar.title = args.title
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        val recyclerView = binding.gridComponentsRecyclerView
        // Twelve spans per row; GridSpanSizeLookup decides how many each item takes.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 12).apply {
            spanSizeLookup = GridSpanSizeLookup()
        }
        recyclerView.addItemDecoration(BottomSpacingDecoration(resources.getDimensionPixelSize(R.dimen.article_teaser_bottom_padding)))
        recyclerView.adapter = gridAdapterWithFooter

        // Both a swipe and the error view's button reload the grid through the adapter.
        binding.swipeContainer.setOnRefreshListener { gridAdapter.refresh() }
        binding.errorView.setActionsForButtons { gridAdapter.refresh() }

        // Each new PagingData replaces the adapter's current one, tied to the view's lifecycle.
        viewModel.events.observe(viewLifecycleOwner) { gridAdapter.submitData(viewLifecycleOwner.lifecycle, it) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Load states are read only while the view is at least STARTED; collectLatest drops
            // handling of an older state when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                gridAdapter.loadStateFlow.collectLatest(::onUpdateLoadStates)
            }
        }
    }

    private fun onUpdateLoadStates(loadState: CombinedLoadStates) {
        // Only the refresh state drives the spinner; appending more items leaves it off.
        binding.swipeContainer.isRefreshing = loadState.refresh is LoadState.Loading
        // A failed refresh shows the error in place of the page; a failed load-more shows in the footer.
        val failed = loadState.refresh is LoadState.Error
        binding.errorView.isVisible = failed
        binding.swipeContainer.isVisible = !failed
        if (failed) ErrorView.showError(binding.errorView, ErrorType.Generic)
    }

    fun onTeaserClick(teaser: SearchResult) = navigationViewModel.navigate(teaser)

    /**
     * An ad without a targetUrl is ignored.
     */
    fun onImageAdClick(ad: AdItem) {
        ad.targetUrl?.let { navigationViewModel.emitRoute(Destination2.ExternalContentDestination(it)) }
    }

    /** A header opens its channel by path. */
    fun onSectionHeaderClick(path: String, title: String) = navigationViewModel.navigate(NavigationRequest(path, title))

    // Impressions and clicks of the ads themselves are counted by the ad views; the grid adds nothing.
    fun onDisplayImageAd(ad: AdItem) {}

    fun onDisplayAd(ad: AdData) {}

    fun onClickAd(ad: AdData) {}

    /**
     * A teaser with no episode is ignored.
     */
    fun onPlayOrPausePodcastEpisode(teaser: PodcastTeaser) {
        teaser.episode?.let(playerViewModel::playEpisode)
    }
}
