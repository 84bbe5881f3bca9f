/*
 * Binds an article search result into an article card layout. The Factory companion inflates that
 * card for a parent `ViewGroup`. `bind` runs the base binding first, then fills the image (with
 * its format), the title, the shared labels-and-subtitle block and the premium icon from the
 * `ArticleTeaser`. Any other `SearchResult` subtype makes `bind` throw `IllegalStateException`, so
 * callers must hand this holder article teasers only.
 */
package app.teaser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.image.loadTeaserImage
import app.labels.bindLabelsAndSubtitle
import app.model.ArticleTeaser
import app.model.SearchResult
import app.ui.binding.ArticleCardBinding

class ArticleTeaserViewHolder(
    private val binding: ArticleCardBinding
) : TeaserViewHolder(binding) {

    companion object Factory {
        const val VIEW_TYPE: Int = 0

        /**
         * Passing false for `attachToRoot` uses the parent only for layout parameters and leaves
         * attaching the inflated view to its container.
         */
        fun create(parent: ViewGroup) = ArticleTeaserViewHolder(
            ArticleCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getBinding(): ViewBinding = binding
    override fun bind(teaser: SearchResult) {
        super.bind(teaser)
        val article = teaser as? ArticleTeaser
            ?: throw IllegalStateException("ArticleTeaser was expected")

        with(binding) {
            root.applyUiContainer(teaser.uiContainer())
            teaserImage.loadTeaserImage(article.imageFormat, article.imageUrl)
            teaserTitle.text = article.title
            includeLabelsAndSubtitle.bindLabelsAndSubtitle(article)
            includePremiumIcon.premiumIcon.isVisible = article.showPremiumIcon
        }
    }
}
