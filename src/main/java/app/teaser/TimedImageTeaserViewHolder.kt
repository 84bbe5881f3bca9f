/*
 * Binds an `ArticleTeaser` into a layout that combines an image with a formatted time, subtitle
 * and title. Formatting goes through the injected `formatDateAs` using `DateFormatStyle.Time`. The
 * base binding runs first, then a non-article result throws `IllegalStateException`.
 */
package app.teaser

import androidx.viewbinding.ViewBinding
import app.format.DateFormatStyle
import app.image.loadImage
import app.model.ArticleTeaser
import app.model.SearchResult
import app.ui.binding.TimedImageTeaserBinding
import java.util.Date

class TimedImageTeaserViewHolder(
    private val binding: TimedImageTeaserBinding,
    private val formatDateAs: (DateFormatStyle, Date) -> String
) : TeaserViewHolder(binding) {

    companion object Factory {
        const val VIEW_TYPE: Int = 0
    }

    override fun getBinding(): ViewBinding = binding
    override fun bind(teaser: SearchResult) {
        super.bind(teaser)
        val article = teaser as? ArticleTeaser
            ?: throw IllegalStateException("ArticleTeaser was expected")
        with(binding) {
            root.applyUiContainer(teaser.uiContainer())
            teaserImage.loadImage(article.imageUrl)
            // The cast repeats the earlier check on the same object, so the time comes from
            // `article.date`; a null date leaves the text null.
            teaserTime.text = (teaser as? ArticleTeaser)?.date?.let {
                formatDateAs(DateFormatStyle.Time, it)
            }
            teaserSubtitle.text = article.subtitle
            teaserTitle.text = article.title
        }
    }
}
