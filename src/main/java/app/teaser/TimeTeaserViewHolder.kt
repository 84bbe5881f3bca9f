/*
 * Binds an `ArticleTeaser` into a time-led layout: the date is formatted through the injected
 * `formatDateAs` with the `Time` style, followed by subtitle and title. The Factory companion
 * holds only a view type constant and does not inflate. A non-article result throws
 * `IllegalStateException` after the base binding.
 */
package app.teaser

import androidx.viewbinding.ViewBinding
import app.format.DateFormatStyle
import app.model.ArticleTeaser
import app.model.SearchResult
import app.ui.binding.TimeTeaserBinding
import java.util.Date

class TimeTeaserViewHolder(
    private val binding: TimeTeaserBinding,
    private val formatDateAs: (DateFormatStyle, Date) -> String
) : TeaserViewHolder(binding) {

    companion object Factory {
        const val VIEW_TYPE = 0
    }

    override fun getBinding(): ViewBinding = binding
    override fun bind(teaser: SearchResult) {
        super.bind(teaser)
        val article = teaser as? ArticleTeaser
            ?: throw IllegalStateException("ArticleTeaser was expected")
        with(binding) {
            root.applyUiContainer(teaser.uiContainer())
            // A null date yields a null text, clearing the time rather than keeping the value from
            // a recycled bind.
            teaserTime.text = article.date?.let { formatDateAs(DateFormatStyle.Time, it) }
            teaserSubtitle.text = article.subtitle
            teaserTitle.text = article.title
        }
    }
}
