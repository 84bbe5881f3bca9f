/*
 * DiffUtil item callbacks for grid rows and search results.
 */
package app.ui.list

import androidx.recyclerview.widget.DiffUtil
import app.grid.model.GridItem
import app.grid.model.GridPayload
import app.model.SearchResult

object GridItemDiff {
    /** Same id is the same row; a row whose teasers alone changed gets an Items payload. */
    val callback = object : DiffUtil.ItemCallback<GridItem>() {
        override fun areItemsTheSame(oldItem: GridItem, newItem: GridItem) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: GridItem, newItem: GridItem) = oldItem == newItem

        // Example: a row whose title also changed fails the equality after the copy, so null is
        // returned and DiffUtil rebinds it without a payload.
        override fun getChangePayload(oldItem: GridItem, newItem: GridItem): Any? =
            if (oldItem.copy(items = newItem.items) == newItem) GridPayload.Items(newItem.items) else null
    }
}

object TeaserDiff {
    val callback = object : DiffUtil.ItemCallback<SearchResult>() {
        // Whole-result equality serves as identity, so any changed field makes DiffUtil see a
        // removal and an insertion instead of a change.
        override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult) = oldItem == newItem

        override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult) = oldItem == newItem
    }
}
