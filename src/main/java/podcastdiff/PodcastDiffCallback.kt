/*
 * Tells DiffUtil how to compare podcast list items.
 */
package podcastdiff

import androidx.recyclerview.widget.DiffUtil
import podcasts.PodcastItem

object PodcastDiffCallback : DiffUtil.ItemCallback<PodcastItem>() {
    /**
     * Items with the same podcastId count as the same row, even if their other fields differ.
     */
    override fun areItemsTheSame(oldItem: PodcastItem, newItem: PodcastItem): Boolean = oldItem.podcastId == newItem.podcastId

    /**
     * The item's equals decides whether a matched row's content changed and needs rebinding.
     */
    override fun areContentsTheSame(oldItem: PodcastItem, newItem: PodcastItem): Boolean = oldItem == newItem
}
