/*
 * Pages ArticleTeaser items into a RecyclerView and picks a partner-content or a regular teaser
 * holder for each item. Taps are forwarded to the supplied callback. getItemViewType maps the
 * item's type string to a view type number, onCreateViewHolder turns that number into a holder,
 * and onBindViewHolder binds the item and sets its click listener.
 */
package app.ui.readarticles

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff.TeaserDiffCallback
import app.teaser.ArticleTeaserViewHolder
import app.teaser.PartnerContentTeaserViewHolder
import app.teaser.TeaserViewHolder
import app.model.ArticleTeaser

class ArticleTeaserAdapter(val onItemClick: (ArticleTeaser) -> Unit) : PagingDataAdapter<ArticleTeaser, RecyclerView.ViewHolder>(
    TeaserDiffCallback
) {

    // View types: 2 for partner content teasers, 0 for regular article teasers
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as ArticleTeaser

        return if (item.type == "Partnercontent") {
            2
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TeaserViewHolder

        val item = getItem(position)
        // Null items, which are placeholders not yet loaded, are left unbound and get no click
        // listener.
        item?.let {
            viewHolder.itemView.setOnClickListener { onItemClick(item) }
            viewHolder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                PartnerContentTeaserViewHolder.Factory.create(parent)
            }

            0 -> {
                ArticleTeaserViewHolder.Factory.create(parent)
            }

            else ->
                ArticleTeaserViewHolder.Factory.create(parent)
        }
    }


}
