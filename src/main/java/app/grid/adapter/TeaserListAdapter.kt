/*
 * Base list adapter for SearchResult teasers. The view type is the ordinal of the teaser layout's
 * type, and each bind wires a row click to onTeaserClick before binding the item.
 */
package app.grid.adapter

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.paging.LiveDataObserver
import app.teaser.TeaserViewHolder
import app.model.SearchResult
import app.ui.list.TeaserDiff

abstract class TeaserListAdapter(
    onTeaserClick: (SearchResult) -> Unit
) : LiveDataObserver<SearchResult, RecyclerView.ViewHolder>(TeaserDiff.callback){

    val onTeaserClick: (SearchResult) -> Unit = onTeaserClick

    override fun getItemViewType(position: Int): Int {
        return getItem(position)!!.layout().type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Subclass holders must be TeaserViewHolder or the cast throws. The click listener is
        // replaced on every bind, so a recycled row reports its current item.
        val viewHolder = holder as TeaserViewHolder
        val item = getItem(position)!!
        viewHolder.itemView.setOnClickListener { onTeaserClick(item) }
        viewHolder.bind(item)
    }

    /** The header adapter's rows come first, above the teasers, in one list. */
    fun withHeader(header: RecyclerView.Adapter<*>) = ConcatAdapter(header, this)
}
