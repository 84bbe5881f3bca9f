/*
 * Shows paged saved-article results in a list with two row layouts, picked per item by category,
 * and passes row and bookmark taps to the two callbacks it is given. getItemViewType picks a
 * layout ordinal, onCreateViewHolder inflates the matching binding, and onBindViewHolder attaches
 * listeners and hands the item to the holder.
 */
package savedarticles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.databinding.SavedArticleTeaserABinding
import app.databinding.SavedArticleTeaserPartnerContentABinding
import app.teaser.TeaserViewHolder
import app.ui.list.TeaserDiff
import app.teaser.type.ArticleViewType
import app.model.ArticleTeaser
import app.model.SearchResult

internal class SavedArticlesAdapter(
    val onNavigate: (ArticleTeaser) -> Unit,
    val onClick: (ArticleTeaser) -> Unit
) : PagingDataAdapter<SearchResult, TeaserViewHolder>(TeaserDiff.callback) {

    /**
     * Only a category exactly equal to "Partnercontent" (case-sensitive) gets the PartnerContent
     * ordinal, and every other item gets Normal; onCreateViewHolder switches on this ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as ArticleTeaser
        return when {
            item.category == "Partnercontent" -> ArticleViewType.PartnerContent.ordinal
            else -> ArticleViewType.Normal.ordinal
        }
    }

    override fun onBindViewHolder(holder: TeaserViewHolder, position: Int) {
        val teaser = getItem(position)
        // Null items are skipped and the holder is left unbound. Listeners are set again on every
        // bind because holders are reused across positions, so each tap must capture the current
        // teaser.
        if (teaser != null) {
            holder.itemView.setOnClickListener { onNavigate(teaser as ArticleTeaser) }
            // Only the two saved-article bindings expose a bookmark view, and any other binding
            // gets no bookmark listener.
            val nextView = when (val binding = holder.getBinding()) {
                is SavedArticleTeaserPartnerContentABinding -> binding.teaserBookmark
                is SavedArticleTeaserABinding -> binding.teaserBookmark
                else -> null
            }
            nextView?.apply { setOnClickListener { onClick(teaser as ArticleTeaser) } }
            holder.bind(teaser)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TeaserViewHolder {
        // Any viewType other than the PartnerContent ordinal falls through to the normal layout.
        when (viewType) {
            ArticleViewType.PartnerContent.ordinal -> {
                val binding = SavedArticleTeaserPartnerContentABinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                return SavedArticleTeaserViewHolder(binding)
            }

            else -> {
                val binding = SavedArticleTeaserABinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                return SavedArticleTeaserViewHolder(binding)
            }
        }
    }
}
