/*
 * Binds one search result to the article teaser card: image, premium icon, badges, subtitle, title
 * and a readable date. A result that is not an ArticleTeaser makes bind throw
 * IllegalStateException after the base binding has already run.
 */
package app.search

import androidx.viewbinding.ViewBinding
import app.badges.showBadges
import app.model.ArticleTeaser
import app.model.SearchResult
import app.format.DateFormatStyle
import app.image.loadImage
import app.teaser.TeaserViewHolder
import app.teaser.premiumIcon
import app.ui.binding.ConstraintCardBinding
import java.util.Date

class ArticleTeaserViewHolder(
    val binding4: ConstraintCardBinding,
    val dateFormatter: Function2<DateFormatStyle, Date, String>
): TeaserViewHolder(binding4) {

    override fun getBinding(): ViewBinding = binding4

    override fun bind(result: SearchResult) {
        super.bind(result)

        val teaser = result as? ArticleTeaser ?: throw IllegalStateException("ArticleTeaser was expected".toString())

        binding4.image.loadImage(teaser.imageUrl)
        // 0 and 8 are View.VISIBLE and View.GONE, so the icon takes no space on non-premium
        // teasers.
        binding4.imageBlock.premiumIcon.setVisibility(if (teaser.isPremium) 0 else 8)
        binding4.headerBlock.showBadges(teaser)
        binding4.headerBlock.secondaryLabel.setAllCaps(false)
        binding4.headerBlock.secondaryLabel.setText(teaser.subtitle)
        binding4.secondaryLabel.setText(teaser.title)

        val timestamp = teaser.date
        // A null date sets null text, which clears a date left over from a recycled row.
        val s = if (timestamp != null) dateFormatter(DateFormatStyle.Readable, timestamp) else null
        binding4.label.setText(s)
    }

    companion object {
        const val VIEW_TYPE_ARTICLE = 0
    }
}
