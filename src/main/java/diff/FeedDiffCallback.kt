package diff

import androidx.recyclerview.widget.DiffUtil
import app.podcast.component.PodcastComponent
import app.podcast.component.PodcastComponentPayload

object FeedDiffCallback : DiffUtil.ItemCallback<PodcastComponent>() {
    override fun areItemsTheSame(oldItem: PodcastComponent, newItem: PodcastComponent): Boolean =
        oldItem::class == newItem::class

    override fun areContentsTheSame(oldItem: PodcastComponent, newItem: PodcastComponent): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: PodcastComponent, newItem: PodcastComponent): Any? =
        if (newItem is PodcastComponent.PodcastEpisodes) PodcastComponentPayload.EpisodesPayload(newItem.episodes) else null
}
