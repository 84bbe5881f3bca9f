/*
 * Base holder for search result cards. bind builds an accessibility description from the teaser's
 * texts, and applyUiContainer switches a card between a raised, rounded style and a flat one.
 */
package app.teaser

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.model.ArticleTeaser
import app.model.PodcastTeaser
import app.model.SearchResult
import app.time.formatAsTotalLength
import app.ui.UiContainer
import solidam.nedag.R

abstract class TeaserViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    open fun getBinding(): ViewBinding = binding

    /**
     * Subclasses call this before their own binding. Because the when is used as an expression, it
     * has to cover every SearchResult type.
     */
    open fun bind(teaser: SearchResult) {
        binding.root.contentDescription = when (teaser) {
            is ArticleTeaser -> binding.root.context.getString(
                R.string.accessibility_article_teaser,
                teaser.title,
                teaser.subtitle
            )
            is PodcastTeaser -> teaser.episode.let { podcastEpisode ->
                binding.root.context.getString(
                    R.string.accessibility_podcast_teaser,
                    podcastEpisode?.podcastTitle,
                    podcastEpisode?.title,
                    podcastEpisode?.timeLeftMillis?.formatAsTotalLength(binding.root.context)
                )
            }
        }
    }

    fun CardView.applyUiContainer(uiContainer: UiContainer) {
        when (uiContainer) {
            UiContainer.TEASER_1, UiContainer.UNKNOWN -> {
                // The raised style is applied only to a fully flat card, and TEASER_2 flattens
                // only a card with both values set, so a card with just one of the two values set
                // is left unchanged.
                if (cardElevation == 0f && radius == 0f) {
                    cardElevation = resources.getDimensionPixelSize(R.dimen.elevation_6).toFloat()
                    radius = resources.getDimensionPixelSize(R.dimen.radius_5).toFloat()
                }
            }
            UiContainer.TEASER_2 -> if (cardElevation != 0f && radius != 0f) {
                cardElevation = 0f
                radius = 0f
            }
        }
    }
}
