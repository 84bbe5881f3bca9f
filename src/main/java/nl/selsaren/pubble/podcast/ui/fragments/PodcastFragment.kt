/*
 * Shows a paged list of podcast episodes with a load-state footer, a toolbar and an error view.
 * Paging data from the view model is submitted to the adapter, and the adapter's load states are
 * fed back into the view model's viewState. The view model's selectItem toggles the error view and
 * its action drives navigation. The adapter, footer and combined adapter are created once per
 * fragment and reattached to each new view; small function classes give the adapter its click,
 * play, header and date-label behaviour.
 */
package nl.selsaren.pubble.podcast.ui.fragments

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.hilt.fragments.HiltPodcastFragment
import app.podcast.component.toViewState
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import formatting.DateFormatter
import formatting.formatDate
import db.viewBinding
import decorations.SpacingItemDecoration
import app.format.DateFormatStyle
import loading.PagingLoadStateAdapter as LoadStateFooterAdapter
import viewstate.ArticleViewState as ResultState
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import nl.selsaren.pubble.player.ui.PlayerViewModel
import nl.selsaren.pubble.podcast.databinding.FragmentPodcastBinding
import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastViewModel
import podcastlist.PodcastAdapter
import java.util.Date
import javax.inject.Inject
import solidam.nedag.R

@AndroidEntryPoint
public class PodcastFragment : HiltPodcastFragment(R.layout.fragment_podcast) {
    @Inject
    lateinit var dateFormatter: DateFormatter

    private val viewModel: PodcastViewModel by viewModels()
    /**
     * Activity-scoped, so playback goes through a view model shared with the hosting activity.
     */
    private val playerViewModel: PlayerViewModel by activityViewModels()
    /**
     * Lazy so that dateFormatter, which Hilt injects when the fragment attaches, is set before the
     * adapter is built.
     */
    private val adapter: PodcastAdapter by lazy {
        PodcastAdapter(
            EpisodeClickHandler(this),
            EpisodePlayHandler(this),
            BackgroundSetter(this),
            ProgressLabelBuilder(dateFormatter)
        )
    }
    private val footerAdapter: LoadStateFooterAdapter by lazy {
        // The footer's retry button asks the adapter to retry the failed page load.
        LoadStateFooterAdapter { adapter.retry() }
    }
    // Built once, so the footer's load-state listener is registered on the adapter only once.
    private val adapterWithFooter by lazy { adapter.withLoadStateFooter(footerAdapter) }
    /**
     * The cleanup lambda clears the RecyclerView's adapter, so the fragment-lived adapter does not
     * keep a discarded view reachable.
     */
    private val binding by viewBinding(FragmentPodcastBinding::bind) { it.recyclerView.adapter = null }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.selectItem.observe(viewLifecycleOwner, ::updateUi)
        // Tying submission to the view lifecycle stops paging collection when the view is
        // destroyed.
        viewModel.components.observe(viewLifecycleOwner) { adapter.submitData(viewLifecycleOwner.lifecycle, it) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each load-state change is mapped with the current item count and pushed into the
            // view model.
            adapter.loadStateFlow.collect { viewModel.viewState.value = it.toViewState(adapter.itemCount) }
        }
        viewModel.action.observe(viewLifecycleOwner) { directions ->
            findNavController().navigate(directions)
        }

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // The episode list gets a load state footer appended below it
        val concatAdapter = adapterWithFooter
        binding.recyclerView.apply {
            this.adapter = concatAdapter
            setHasFixedSize(true)
            addItemDecoration(
                SpacingItemDecoration(binding.root.resources.getDimensionPixelSize(R.dimen.podcast_bottom_padding))
            )
        }
        // The error view's buttons trigger a refresh through the view model.
        binding.errorView.setActionsForButtons(viewModel::refresh)
    }

    private fun updateUi(state: ResultState<*>) {
        // Every state other than ErrorState hides the error view.
        binding.errorView.isVisible = state is ResultState.ErrorState
    }

    private class EpisodeClickHandler(private val fragment: PodcastFragment) :
        (PodcastEpisode) -> Unit {
        override fun invoke(episode: PodcastEpisode) {
            fragment.findNavController()
                .navigate(PodcastFragmentDirections.actionOpenEpisode(episode.id))
        }
    }

    private class EpisodePlayHandler(private val fragment: PodcastFragment) :
        (PodcastEpisode) -> Unit {
        override fun invoke(episode: PodcastEpisode) {
            fragment.playerViewModel.playEpisode(episode)
        }
    }

    private class BackgroundSetter(private val fragment: PodcastFragment) :
        (GradientDrawable) -> Unit {
        override fun invoke(background: GradientDrawable) {
            // Reads binding, so this must only run while the fragment's view exists.
            fragment.binding.header.background = (background)
        }
    }

    private class ProgressLabelBuilder(private val formatter: DateFormatter) :
        (DateFormatStyle, Date) -> String {
        override fun invoke(style: DateFormatStyle, date: Date): String {
            return formatter.formatDate(style, date)
        }
    }
}
