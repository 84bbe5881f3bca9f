/*
 * Shows a paged feed of podcast episodes with a load-state footer, pull-to-refresh and an error
 * view, and links toolbar and episode actions to navigation and the shared player. When the view
 * is created, it starts loading the overview and passes each paging value from the view model's
 * components into the adapter, which stops the refresh spinner. The adapter's load-state flow
 * decides when the error buttons appear. The error buttons and the footer both retry through the
 * same adapter. Episode taps navigate by id, and play taps go to the activity-scoped player view
 * model.
 */
package nl.selsaren.pubble.podcast.ui.fragments

import podcast.ui.PodcastFeedAdapter
import androidx.core.view.isVisible
import app.podcast.component.toViewState
import viewstate.ArticleViewState
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import nl.selsaren.pubble.core.model.BottomNavMode
import formatting.formatDate
import db.viewBinding
import decoration.BottomPaddingDecoration
import formatting.DateFormatter
import javax.inject.Inject
import kotlinx.coroutines.launch
import loadstate.FooterAdapter
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import nl.selsaren.pubble.player.ui.PlayerViewModel
import nl.selsaren.pubble.podcast.databinding.FragmentPodcastsOverviewBinding
import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastsOverviewViewModel
import overview.EpisodeDirections
import app.hilt.fragments.HiltPodcastsOverviewFragment
import overview.PodcastDirections
import solidam.nedag.R

class PodcastsOverviewFragment : HiltPodcastsOverviewFragment(R.layout.fragment_podcasts_overview) {
    @Inject
    lateinit var dateFormatter: DateFormatter

    private val binding by viewBinding(FragmentPodcastsOverviewBinding::bind)

    private val podcastsViewModel: PodcastsOverviewViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    private val playerViewModel: PlayerViewModel by activityViewModels()

    @get:JvmName("getNavigationViewModel")
    internal val navigationViewModel: NavigationViewModel by activityViewModels()

    /**
     * Lazy so the lateinit dateFormatter is read only after injection has set it, since reading it
     * earlier would throw.
     */
    private val listAdapter by lazy {
        PodcastFeedAdapter(::openEpisode, ::navigate, ::playEpisode, dateFormatter::formatDate)
    }

    private val footerAdapter by lazy { FooterAdapter { listAdapter.retry() } }
    // Built once, so the footer's load-state listener is registered on the adapter only once.
    private val listAdapterWithFooter by lazy { listAdapter.withLoadStateFooter(footerAdapter) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainViewModel.bottomNavMode.postValue(BottomNavMode.Default)
        mainViewModel.bottomNavMode.postValue(BottomNavMode.Default)

        // Launched in the view's lifecycle scope, so loading is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            podcastsViewModel.loadOverview(viewLifecycleOwner)
        }
        // Observed with the view lifecycle owner, so a recreated view gets a fresh observer. Each
        // new value also ends any pull-to-refresh spinner.
        podcastsViewModel.components.observe(viewLifecycleOwner) {
            listAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            binding.swipeRefresh.isRefreshing = false
        }

        with(binding) {
            recyclerView.run {
                adapter = listAdapterWithFooter
                // Tells the RecyclerView that adapter content changes do not alter its own size.
                setHasFixedSize(true)

                addItemDecoration(
                    BottomPaddingDecoration(
                        root.resources.getDimensionPixelSize(R.dimen.podcast_bottom_padding),
                    ),
                )
            }

            swipeRefresh.run {
                setColorSchemeColors(ContextCompat.getColor(context, R.color.tint_primary))
                setOnRefreshListener {
                    // This is the fragment's lifecycle scope, not the view's. showLoading runs
                    // before refresh so the list shows loading while refresh is in progress.
                    lifecycleScope.launch {
                        listAdapter.showLoading()
                        podcastsViewModel.refresh(viewLifecycleOwner)
                    }
                }
            }

            buttons.setActionsForButtons { listAdapter.retry() }
            // A failed or empty first load shows the error view over the list (collected while the view lives).
            viewLifecycleOwner.lifecycleScope.launch { listAdapter.loadStateFlow.collect { states ->
                val state = states.toViewState(listAdapter.itemCount)
                // The buttons are visible only in the error state, and only then are they bound to
                // the specific error type.
                buttons.isVisible = state is ArticleViewState.ErrorState
                if (state is ArticleViewState.ErrorState) buttons.bindErrorType(state.error)
            } }

            // The listener set in the block below replaces this one, so tapping the navigation
            // icon opens the drawer.
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
            toolbar.run {
                setNavigationOnClickListener {
                    navigationViewModel.openDrawer()
                }

                // Returning true marks the menu click as handled.
                menu.findItem(R.id.menu_item_account).setOnMenuItemClickListener {
                    findNavController().navigate(R.id.navigation_settings)
                    true
                }

                menu.findItem(R.id.menu_item_search).setOnMenuItemClickListener {
                    findNavController().navigate(R.id.navigation_search)
                    true
                }
            }

            podcastsViewModel.observeOnboarding()
        }
    }

    private fun openEpisode(episode: PodcastEpisode) {
        findNavController().navigate(EpisodeDirections(episode.id))
    }

    private fun playEpisode(episode: PodcastEpisode) {
        playerViewModel.play(episode)
    }

    /**
     * Passed to the adapter as a function reference and receives the tapped item's index to build
     * PodcastDirections.
     */
    fun navigate(index: Int) {
        findNavController().navigate(PodcastDirections(index))
    }
}
