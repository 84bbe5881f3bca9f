/*
 * Tells a list differ how podcast page rows compare. Rows are the same row when they are of the
 * same kind and show the same ids. Their contents match when the rows are equal. An episodes row
 * whose contents changed gets a payload carrying the new episode list, so it can rebind in place.
 */
package diff

import androidx.recyclerview.widget.DiffUtil
import app.podcast.component.PodcastComponent
import app.podcast.component.PodcastComponentPayload
import app.podcast.model.PodcastItem
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode

object FeedDiffCallback : DiffUtil.ItemCallback<PodcastComponent>() {
    /** Two rows are the same row when they show the same episodes (or podcasts). */
    override fun areItemsTheSame(oldItem: PodcastComponent, newItem: PodcastComponent): Boolean =
        oldItem::class == newItem::class && oldItem.ids() == newItem.ids()

    override fun areContentsTheSame(oldItem: PodcastComponent, newItem: PodcastComponent): Boolean = oldItem == newItem

    /**
     * The payload is built from newItem for any PodcastEpisodes row whose contents differ; other
     * kinds return null and rebind fully.
     */
    override fun getChangePayload(oldItem: PodcastComponent, newItem: PodcastComponent): Any? =
        if (newItem is PodcastComponent.PodcastEpisodes) PodcastComponentPayload.EpisodesPayload(newItem.episodes) else null

    /**
     * A Details row yields one id: the episode's id, else the podcast's id, else null. Two Details
     * rows of the same class that both yield null therefore count as the same row.
     */
    private fun PodcastComponent.ids(): List<Int?> = when (this) {
        is PodcastComponent.Details<*> -> listOf((details as? PodcastEpisode)?.id ?: (details as? PodcastItem)?.podcastId)
        is PodcastComponent.PodcastEpisodes -> episodes.map { it.id }
        is PodcastComponent.PodcastList -> podcasts.map { it.podcastId }
    }
}
