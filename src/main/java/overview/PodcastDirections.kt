/*
 * Navigation directions to the podcast destination, carrying the podcast id.
 */
package overview

import android.os.Bundle
import androidx.navigation.NavDirections
import solidam.nedag.R

/** Opens the podcast screen for [podcastId]. */
data class PodcastDirections(val podcastId: Int) : NavDirections {
    override val actionId: Int get() = R.id.fragment_podcast
    /**
     * Builds a new Bundle on each read, under the key podcastId.
     */
    override val arguments: Bundle get() = Bundle().apply { putInt("podcastId", podcastId) }
}
