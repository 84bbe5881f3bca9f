package app.podcast.component

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import app.podcast.model.PodcastItem
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import viewitems.ViewItem

/**
 * Each paged episode becomes an episode-column row (a tap opens the episode); the episode
 * [detailsId], which the episode screen shows, a details row (its description and play).
 */
fun PagingData<ViewItem>.toComponents(detailsId: Int? = null): PagingData<PodcastComponent> =
    map<ViewItem, PodcastComponent> { if (it is PodcastEpisode && it.id != detailsId) PodcastComponent.PodcastEpisodes(listOf(it)) else PodcastComponent.Details(it) }

/**
 * The overview's rows: each episode an episode-column row (a tap opens the episode, its image or
 * podcast title the podcast), after a podcast-slider row wherever the episodes' podcast changes.
 */
fun PagingData<ViewItem>.toOverviewComponents(): PagingData<PodcastComponent> =
    toComponents().insertSeparators { before: PodcastComponent?, after: PodcastComponent? ->
        val episode = (after as? PodcastComponent.PodcastEpisodes)?.episodes?.first()
        if (episode == null || (before as? PodcastComponent.PodcastEpisodes)?.episodes?.first()?.podcastId == episode.podcastId) null
        else PodcastComponent.PodcastList(listOf(PodcastItem(episode.podcastId, episode.podcastTitle, null, episode.imageUrl, episode.baseColor)))
    }
