/*
 * Binds an `ArticleTeaser` into the large article card and forwards taps to the `onTeaserClick`
 * callback passed in at construction. Each `bind` runs the base binding, casts to `ArticleTeaser`
 * (throwing `IllegalStateException` otherwise), fills image, title and subtitle, toggles the
 * premium label, breaking label and premium icon, then installs the click listener.
 */
package app.teaser

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.image.loadImage
import app.model.ArticleTeaser
import app.model.SearchResult
import app.ui.binding.ArticleCardLargeBinding

class ClickableArticleTeaserViewHolder(
    private val binding: ArticleCardLargeBinding,
    val onTeaserClick: (SearchResult) -> Unit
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

            with(includeBadges) {
                includePremiumLabel.premiumLabel.isVisible = article.showPremiumLabel
                breakingLabel.isVisible = article.isBreaking
            }

            includePremiumIcon.premiumIcon.isVisible = article.showPremiumIcon
            // The listener is replaced on each bind, so a recycled view reports the teaser it
            // currently shows rather than one bound earlier.
            itemView.setOnClickListener { onTeaserClick(teaser) }
        }
    }
}
