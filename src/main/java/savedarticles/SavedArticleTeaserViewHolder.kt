/*
 * Fills a saved-article row from a search result. The base holder binds first; then the image,
 * title and subtitle views are looked up in the binding's root and set from the teaser.
 */
package savedarticles

import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.image.loadImage
import app.model.ArticleTeaser
import app.model.SearchResult
import app.teaser.TeaserViewHolder
import solidam.nedag.R

/** A saved article's row (normal or partner content): image, title and subtitle. */
class SavedArticleTeaserViewHolder(private val binding: ViewBinding) : TeaserViewHolder(binding) {
    override fun getBinding(): ViewBinding = binding

    override fun bind(teaser: SearchResult) {
        super.bind(teaser)
        // Only ArticleTeaser results are accepted. Any other SearchResult throws here, before any
        // view is touched.
        val article = teaser as? ArticleTeaser ?: throw IllegalStateException("ArticleTeaser was expected")
        binding.root.requireViewById<ImageView>(R.id.teaser_image).loadImage(article.imageUrl)
        binding.root.requireViewById<TextView>(R.id.teaser_title).text = article.title
        binding.root.requireViewById<TextView>(R.id.teaser_subtitle).text = article.subtitle
    }
}
