/*
 * Maps the open-episode action to EpisodeDirections for the given episode id.
 */
package nl.selsaren.pubble.podcast.ui.fragments

import androidx.navigation.NavDirections
import overview.EpisodeDirections

object PodcastFragmentDirections {
    fun actionOpenEpisode(episodeId: Int): NavDirections = EpisodeDirections(episodeId)
}
