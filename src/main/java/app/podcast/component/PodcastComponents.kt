package app.podcast.component

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import app.podcast.model.PodcastItem
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import viewitems.ViewItem

/** Each paged row (an episode) becomes a details row of the podcast feed adapter. */
fun PagingData<ViewItem>.toComponents(): PagingData<PodcastComponent> =
    map<ViewItem, PodcastComponent> { PodcastComponent.Details(it) }

/**
 * The overview's rows: each episode an episode-column row (a tap opens the episode, its image or
 * podcast title the podcast), after a podcast-slider row wherever the episodes' podcast changes.
 */
fun PagingData<ViewItem>.toOverviewComponents(): PagingData<PodcastComponent> =
    map<ViewItem, PodcastComponent> { if (it is PodcastEpisode) PodcastComponent.PodcastEpisodes(listOf(it)) else PodcastComponent.Details(it) }
        .insertSeparators { before: PodcastComponent?, after: PodcastComponent? ->
            val episode = (after as? PodcastComponent.PodcastEpisodes)?.episodes?.first()
            if (episode == null || (before as? PodcastComponent.PodcastEpisodes)?.episodes?.first()?.podcastId == episode.podcastId) null
            else PodcastComponent.PodcastList(listOf(PodcastItem(episode.podcastId, episode.podcastTitle, null, episode.imageUrl, episode.baseColor)))
        }
