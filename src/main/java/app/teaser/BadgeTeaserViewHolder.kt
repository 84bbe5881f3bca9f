/*
 * Fills a badge teaser layout from an `ArticleTeaser`: a plain image load, the title, and a labels
 * block whose visibility is derived from the premium flag, the breaking flag and the subtitle. The
 * base binding runs before the cast, and a non-article result then throws `IllegalStateException`.
 */
package app.teaser

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.image.loadImage
import app.model.ArticleTeaser
import app.model.SearchResult
import app.ui.binding.BadgeTeaserBinding

class BadgeTeaserViewHolder(
    private val binding: BadgeTeaserBinding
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

            with(includeLabelsAndSubtitle) {
                // Only show the block when it has a subtitle or a label to display
                val hasLabelAndBlocks = article.isPremium || article.isBreaking || !article.subtitle.isNullOrEmpty()
                // Example: with `isPremium` false, `isBreaking` false and subtitle "",
                // `isNullOrEmpty` is true, so the whole block is hidden even though its children
                // are still set below.
                root.isVisible = hasLabelAndBlocks
                teaserSubtitle.text = article.subtitle
                includePremiumLabel.root.isVisible = article.isPremium
                breakingLabel.isVisible = article.isBreaking
            }
        }
    }
}
