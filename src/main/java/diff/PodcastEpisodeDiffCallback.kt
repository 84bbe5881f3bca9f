/*
 * Rows are the same item when their ids match, and their contents match when they are equal. When
 * only the playback fields differ, a PlaybackPayload replaces a full rebind.
 */
package diff

import androidx.recyclerview.widget.DiffUtil
import feed.PlaybackPayload
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode

object PodcastEpisodeDiffCallback : DiffUtil.ItemCallback<PodcastEpisode>() {
    override fun areItemsTheSame(oldItem: PodcastEpisode, newItem: PodcastEpisode): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PodcastEpisode, newItem: PodcastEpisode): Boolean = oldItem == newItem

    // Only the playback changed: the row rebinds its playback views alone.
    override fun getChangePayload(oldItem: PodcastEpisode, newItem: PodcastEpisode): Any? =
        if (oldItem.copy(state = newItem.state, positionMs = newItem.positionMs) == newItem) {
            // Reached when the old item, with the new state and positionMs copied in, equals the
            // new item. A changed title fails that test and returns null.
            PlaybackPayload(newItem.playbackState, newItem.playbackProgressPercentage, newItem.timeLeftMillis)
        } else {
            null
        }
}
