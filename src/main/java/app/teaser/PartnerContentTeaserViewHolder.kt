/*
 * Binds an `ArticleTeaser` into a paired card layout with image, title and subtitle, and has no
 * click handling or badges. The Factory companion inflates the layout for a parent. `bind` calls
 * the base binding before casting and throws `IllegalStateException` for any non-article result.
 */
package app.teaser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.image.loadImage
import app.model.ArticleTeaser
import app.model.SearchResult
import app.ui.binding.CardPairBinding

class PartnerContentTeaserViewHolder(
    private val binding: CardPairBinding
) : TeaserViewHolder(binding) {

    companion object Factory {
        const val VIEW_TYPE: Int = 0

        /**
         * Inflates without attaching, so the parent supplies layout parameters only.
         */
        fun create(parent: ViewGroup) = PartnerContentTeaserViewHolder(
            CardPairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getBinding(): ViewBinding = binding
    override fun bind(teaser: SearchResult) {
        super.bind(teaser)
        val article = teaser as? ArticleTeaser
            ?: throw IllegalStateException("ArticleTeaser was expected")
        with(binding) {
            root.applyUiContainer(teaser.uiContainer())
            teaserImage.loadImage(article.imageUrl)
            teaserTitle.text = article.title
            teaserSubtitle.text = article.subtitle
        }
    }
}
