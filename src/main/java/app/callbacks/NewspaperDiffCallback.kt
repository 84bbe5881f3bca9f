/*
 * Matches newsfeed items by label. When a matched item changed, it reports whether only the
 * download state or the selection changed, so the row can be updated in place.
 */
package app.callbacks

import androidx.recyclerview.widget.DiffUtil
import app.article.NewsFeedItem

object NewspaperDiffCallback : DiffUtil.ItemCallback<NewsFeedItem>() {

    override fun areItemsTheSame(oldItem: NewsFeedItem, newItem: NewsFeedItem): Boolean {
        return oldItem.label == newItem.label
    }

    override fun areContentsTheSame(oldItem: NewsFeedItem, newItem: NewsFeedItem): Boolean {
        return oldItem == newItem
    }

    /**
     * The download state is checked first, so if both changed only a Download payload is sent. A
     * null result leads to a full rebind.
     */
    override fun getChangePayload(oldItem: NewsFeedItem, newItem: NewsFeedItem): Any? {
        return when {
            oldItem.downloadState != newItem.downloadState ->
                ItemChange.Download(newItem.downloadState)
            oldItem.isSelected != newItem.isSelected ->
                ItemChange.Selection(newItem.isSelected)
            else -> null
        }
    }
}
