/*
 * Fills the podcast header with the image, title, HTML description with clickable links and a
 * read-more toggle. A background gradient built from the base color is handed back through
 * applyGradient.
 */
package app.podcast.ui

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import app.image.ImageLoader
import app.podcast.component.PodcastComponent
import app.podcast.model.PodcastItem
import solidam.nedag.R
import solidam.nedag.databinding.PodcastDetailsBinding
import ui.gradient.GradientFactory

class PodcastDetailsHolder(
    override val binding: PodcastDetailsBinding,
    private val applyGradient: (GradientDrawable?) -> Unit
) : PodcastComponentHolder(binding) {

    companion object {
        const val VIEW_TYPE_DETAILS = 0
    }

    override fun bind(component: PodcastComponent) {
        // Any component that is not Details throws; the details are then cast to PodcastItem. A
        // null item still clears the title and description.
        val headerComponent = (component as? PodcastComponent.Details<*>)
            ?: throw IllegalStateException("PodcastComponent.PodcastDetails was expected")
        val podcast = headerComponent.details as PodcastItem?

        with(binding) {
            ImageLoader.load(
                imageView = image,
                imageurl = podcast?.imageUrl
            )
            title.text = podcast?.title

            val description = podcast?.description?.toString()?.let {
                // HtmlCompat is used from API 24 on, and the platform Html.fromHtml is used below
                // it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(it)
                }
            }
            descriptionText.text = description
            // Makes links in the parsed HTML clickable.
            descriptionText.movementMethod = LinkMovementMethod.getInstance()

            // The toggle is hidden when the description is null or empty.
            readMore.visibility = if (!podcast?.description.isNullOrEmpty()) View.VISIBLE else View.GONE

            val gradient = podcast?.baseColor?.let { color ->
                GradientFactory.createGradient(itemView.context, color)
            }
            // Called even without a base color, so the caller receives null and can reset its
            // gradient.
            applyGradient.invoke(gradient)

            val maxLines = itemView.context.resources.getInteger(R.integer.description_max_lines)
            val readLessText = itemView.context.getString(R.string.read_less)
            val readMoreText = itemView.context.getString(R.string.read_more)

            // A new listener is set on every bind, carrying the line limit and both labels read
            // from resources.
            readMore.setOnClickListener(
                ReadMoreClickListener(
                    binding,
                    maxLines,
                    readLessText,
                    readMoreText
                )
            )
        }
    }
}
