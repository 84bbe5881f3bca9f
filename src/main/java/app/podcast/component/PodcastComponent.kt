package app.podcast.component

import app.podcast.model.PodcastItem
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode

/** One row of a podcast screen's paged feed: a podcast's or an episode's details, an episode column, or a podcast slider. */
sealed class PodcastComponent {
    data class Details<T>(val details: T?) : PodcastComponent()
    data class PodcastEpisodes(val episodes: List<PodcastEpisode>) : PodcastComponent()
    data class PodcastList(val podcasts: List<PodcastItem>) : PodcastComponent()
}
