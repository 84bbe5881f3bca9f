/*
 * Binds an `ArticleTeaser` into an info card with an image, title, subtitle and premium and
 * breaking badges. It reports taps through the `onTeaserClick` callback. A result of another type
 * throws `IllegalStateException` after the base binding has run.
 */
package app.teaser

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.image.loadImage
import app.model.ArticleTeaser
import app.model.SearchResult
import app.ui.binding.CardInfoBinding

class ClickableSimpleTeaserViewHolder(
    private val binding: CardInfoBinding,
    private val onTeaserClick: (SearchResult) -> Unit
) : TeaserViewHolder(binding) {

    override fun getBinding(): ViewBinding = binding
    override fun bind(teaser: SearchResult) {
        super.bind(teaser)
        val article = teaser as? ArticleTeaser
            ?: throw IllegalStateException("ArticleTeaser was expected")
        with(binding) {
            root.applyUiContainer(teaser.uiContainer())
            // Setting the root visible on each bind means a reused view shows again even if its
            // root had been hidden before it was rebound.
            root.isVisible = true
            teaserImage.loadImage(article.imageUrl)
            teaserTitle.text = article.title
            teaserSubtitle.text = article.subtitle

            with(includeBadges) {
                // The premium badge here follows `isPremium` directly, whereas the clickable
                // article card uses `showPremiumLabel`.
                includePremiumLabel.premiumLabel.isVisible = article.isPremium
                breakingLabel.isVisible = article.isBreaking
            }

            itemView.setOnClickListener { onTeaserClick(teaser) }
        }
    }
}
