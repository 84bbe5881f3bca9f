/*
 * Binds an `ArticleTeaser` into a slider card without an image, showing either a formatted time or
 * the breaking label together with title, subtitle and premium badges. Date formatting is
 * delegated to the injected `formatDateAs` function, which the Factory companion passes through
 * when inflating. A non-article result throws `IllegalStateException` after the base binding.
 */
package app.teaser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.format.DateFormatStyle
import app.model.ArticleTeaser
import app.model.SearchResult
import app.ui.binding.SliderNoImageTeaserBinding
import java.util.Date

class SliderNoImageTeaserViewHolder(
    private val binding: SliderNoImageTeaserBinding,
    private val formatDateAs: (DateFormatStyle, Date) -> String
) : TeaserViewHolder(binding) {

    companion object Factory {
        const val VIEW_TYPE: Int = 0

        fun create(
            parent: ViewGroup,
            formatDateAs: (DateFormatStyle, Date) -> String
        ) = SliderNoImageTeaserViewHolder(
            SliderNoImageTeaserBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            formatDateAs
        )
    }

    override fun getBinding(): ViewBinding = binding
    override fun bind(teaser: SearchResult) {
        super.bind(teaser)
        val article = teaser as? ArticleTeaser
            ?: throw IllegalStateException("ArticleTeaser was expected")
        val isBreaking = article.isBreaking
        // Breaking news shows its label instead of the time
        val showTime = !isBreaking
        with(binding) {
            root.applyUiContainer(teaser.uiContainer())
            // For a breaking article the time view is hidden and its text is not touched, so text
            // from an earlier bind stays in the hidden view.
            teaserTime.isVisible = showTime
            if (showTime) {
                // A null date sets the text to null, leaving an empty but visible time view.
                teaserTime.text = article.date?.let { formatDateAs(DateFormatStyle.ShortReadable, it) }
            }

            teaserSubtitle.text = article.subtitle
            teaserTitle.text = article.title

            with(includeBadges) {
                includePremiumLabel.premiumLabel.isVisible = article.showPremiumLabel
                // Uses the same flag that hid the time, so exactly one of time and breaking label
                // is visible per bind.
                breakingLabel.isVisible = isBreaking
                includePremiumIcon.premiumIcon.isVisible = article.showPremiumIcon
            }
        }
    }
}
