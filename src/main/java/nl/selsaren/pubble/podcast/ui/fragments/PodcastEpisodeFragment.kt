/*
 * Shows a podcast episode screen whose content is a paged feed filled from
 * PodcastEpisodeViewModel. Paged components flow from the view model into the feed adapter. The
 * adapter's load states are turned back into a view state, which drives the loader and the error
 * view. Feed callbacks navigate to another episode or podcast, start playback through the
 * activity-scoped player view model, or set the header gradient.
 */
package nl.selsaren.pubble.podcast.ui.fragments

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.hilt.fragments.HiltPodcastEpisodeFragment
import db.viewBinding
import decoration.BottomPaddingDecoration
import app.podcast.component.toViewState
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import formatting.DateFormatter
import formatting.formatDate
import javax.inject.Inject
import loading.PagingLoadStateAdapter
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import nl.selsaren.pubble.player.ui.PlayerViewModel
import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastEpisodeViewModel
import overview.EpisodeDirections
import overview.PodcastDirections
import podcast.ui.PodcastFeedAdapter
import podcastbinding.PodcastEpisodeBinding
import solidam.nedag.R
import viewstate.ArticleViewState

/** One episode with its details, then its podcast's other episodes. */
class PodcastEpisodeFragment : HiltPodcastEpisodeFragment(R.layout.fragment_podcast_episode) {
    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * Exposed as a Lazy field rather than a delegate. onViewCreated reads .value, which creates
     * the fragment-scoped view model on first use.
     */
    @JvmField
    val episodeViewModel: Lazy<PodcastEpisodeViewModel> = viewModels()

    /**
     * Scoped to the activity, so playback requests go to the player view model that other screens
     * of that activity share.
     */
    private val playerViewModel: PlayerViewModel by activityViewModels()

    /** Lazy, so the injected dateFormatter is read only after injection. */
    @JvmField
    val feedAdapter: Lazy<PodcastFeedAdapter> = lazy {
        PodcastFeedAdapter(::openEpisode, ::openPodcast, ::playEpisode, ::applyGradient, dateFormatter::formatDate)
    }
    // Built once, so the footer's load-state listener is registered on the adapter only once.
    private val feedAdapterWithFooter by lazy { feedAdapter.value.withLoadStateFooter(PagingLoadStateAdapter { feedAdapter.value.retry() }) }

    /**
     * The second lambda receives the binding and sets the list's adapter to null, dropping the
     * list's reference to the adapters.
     */
    private val binding by viewBinding(PodcastEpisodeBinding::bind) { it.podcastEpisodesRecyclerView.adapter = null }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = episodeViewModel.value
        val adapter = feedAdapter.value
        // submitData is tied to the view lifecycle, so paging work started for an old view ends
        // with that view.
        viewModel.components.observe(viewLifecycleOwner) { adapter.submitData(viewLifecycleOwner.lifecycle, it) }
        viewModel.viewState.observe(viewLifecycleOwner, ::updateUi)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each load state becomes a view state using the inner adapter's itemCount, which does
            // not include the footer. Writing viewState here feeds updateUi through the observer
            // above.
            adapter.loadStateFlow.collect { viewModel.viewState.value = it.toViewState(adapter.itemCount) }
        }

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.podcastEpisodesRecyclerView.apply {
            // The list shows the footer-wrapped adapter, while data submission and retry go to the
            // inner adapter directly.
            this.adapter = feedAdapterWithFooter
            addItemDecoration(
                BottomPaddingDecoration(resources.getDimensionPixelSize(R.dimen.podcast_bottom_padding))
            )
        }
        // Retry from the error view repeats the failed load on the inner adapter.
        binding.errorView.setActionsForButtons { adapter.retry() }
    }

    /**
     * Any state other than loading or error hides both the loader and the error view.
     */
    private fun updateUi(state: ArticleViewState<*>) {
        binding.contentLoader.isVisible = state is ArticleViewState.LoadingState
        binding.errorView.isVisible = state is ArticleViewState.ErrorState
        if (state is ArticleViewState.ErrorState) binding.errorView.bindErrorType(state.error)
    }

    private fun openEpisode(episode: PodcastEpisode) {
        findNavController().navigate(EpisodeDirections(episode.id))
    }

    private fun openPodcast(podcastId: Int) {
        findNavController().navigate(PodcastDirections(podcastId))
    }

    private fun playEpisode(episode: PodcastEpisode) {
        playerViewModel.playEpisode(episode)
    }

    private fun applyGradient(gradient: GradientDrawable?) {
        binding.gradient.background = gradient
    }
}
