package app.podcast.component

import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode

/** A partial rebind of a podcast feed row. */
sealed class PodcastComponentPayload {
    data class EpisodesPayload(val episodes: List<PodcastEpisode>) : PodcastComponentPayload()
}
