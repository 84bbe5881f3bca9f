/*
 * Navigation directions to the episode destination, carrying the episode id.
 */
package overview

import android.os.Bundle
import androidx.navigation.NavDirections
import solidam.nedag.R

/** Opens the episode screen for [episodeId]. */
data class EpisodeDirections(val episodeId: Int) : NavDirections {
    override val actionId: Int get() = R.id.fragment_podcast_episode
    /**
     * Builds a new Bundle on each read, with the id under the key episodeId.
     */
    override val arguments: Bundle get() = Bundle().apply { putInt("episodeId", episodeId) }
}
