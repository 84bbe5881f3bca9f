/*
 * Hosts a nested list of episodes. One adapter is built with the click, play and date-format
 * callbacks, and each full bind or episodes payload replaces the adapter's list.
 */
package app.podcast.ui

import app.podcast.component.PodcastComponent
import app.podcast.component.PodcastComponentPayload
import app.ui.decoration.BottomPaddingItemDecoration
import app.format.DateFormatStyle
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import podcast.ui.PodcastEpisodeAdapter
import solidam.nedag.R
import solidam.nedag.databinding.PodcastEpisodesColumnBinding
import java.util.Date

class PodcastEpisodesHolder(
    binding: PodcastEpisodesColumnBinding,
    onPodcastEpisodeClick: (PodcastEpisode) -> Unit,
    onPlayOrPausePodcastEpisode: (PodcastEpisode) -> Unit,
    onPodcastClick: (Int) -> Unit,
    formatDateAs: (DateFormatStyle, Date) -> String
) : PodcastComponentHolder(binding) {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Created once per holder and reused across binds, so each bind only submits new data.
     */
    private val episodesAdapter = PodcastEpisodeAdapter(
        onEpisodeClick = onPodcastEpisodeClick,
        onPlayOrPauseClick = onPlayOrPausePodcastEpisode,
        onPodcastClick = onPodcastClick,
        formatDate = formatDateAs
    )

    init {
        with(binding.podcastEpisodes) {
            adapter = episodesAdapter
            // Tells RecyclerView that changes in the adapter's content do not change the list's
            // own size.
            setHasFixedSize(true)
            // Added once in init; adding it in bind would stack a new decoration on every rebind.
            addItemDecoration(
                BottomPaddingItemDecoration(
                    paddingSize = binding.root.resources.getDimensionPixelSize(R.dimen.podcast_bottom_padding)
                )
            )
        }
    }

    override fun bind(component: PodcastComponent) {
        // Any other component type throws.
        val podcastEpisodesComponent = (component as? PodcastComponent.PodcastEpisodes)
            ?: throw IllegalStateException("PodcastComponent.PodcastEpisodes was expected")
        episodesAdapter.submitList(podcastEpisodesComponent.episodes)
    }

    override fun bindPayload(payload: PodcastComponentPayload) {
        // Only episode payloads are applied; any other payload is ignored.
        when (payload) {
            is PodcastComponentPayload.EpisodesPayload -> {
                episodesAdapter.submitList(payload.episodes)
            }
            else -> {}
        }
    }
}
