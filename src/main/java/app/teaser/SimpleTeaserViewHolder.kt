/*
 * Fills a paired text card from an `ArticleTeaser` with image, title and subtitle after the base
 * binding. It throws `IllegalStateException` when the search result is not an article teaser.
 */
package app.teaser

import androidx.viewbinding.ViewBinding
import app.image.loadImage
import app.model.ArticleTeaser
import app.model.SearchResult
import app.ui.binding.CardPairTextBinding

class SimpleTeaserViewHolder(
    private val binding: CardPairTextBinding
) : TeaserViewHolder(binding) {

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
