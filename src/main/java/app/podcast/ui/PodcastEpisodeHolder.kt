/*
 * Binds one podcast episode: image, title, readable publication date, podcast title, HTML body, a
 * play/pause button with a duration or replay label, and a gradient handed to applyGradient. Taps
 * on the button pass the episode to onPlayOrPausePodcastEpisode.
 */
package app.podcast.ui

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import androidx.core.text.HtmlCompat
import app.image.ImageLoader
import app.podcast.component.PodcastComponent
import app.podcast.model.PlaybackState
import app.format.DateFormatStyle
import app.util.DurationFormatter
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import solidam.nedag.R
import solidam.nedag.databinding.PodcastEpisodeDetailsBinding
import ui.gradient.GradientFactory
import java.util.Date

@Suppress("MagicNumber")
class PodcastEpisodeHolder(
    override val binding: PodcastEpisodeDetailsBinding,
    @JvmField internal val onPlayOrPausePodcastEpisode: (PodcastEpisode) -> Unit,
    private val applyGradient: (GradientDrawable?) -> Unit,
    private val formatDateAs: (DateFormatStyle, Date) -> String
) : PodcastComponentHolder(binding) {

    companion object {
        const val VIEW_TYPE_EPISODE = 0
    }

    override fun bind(component: PodcastComponent) {
        // A non-Details component throws, while a null episode returns early and leaves the
        // previous views unchanged.
        val detailsComponent = (component as? PodcastComponent.Details<*>)
            ?: throw IllegalStateException("PodcastComponent.Details<PodcastEpisode> was expected")
        val episode = detailsComponent.details as PodcastEpisode? ?: return

        // The body is preferred, and the intro is used when the body is null.
        val content = episode.body ?: episode.intro

        with(binding) {
            ImageLoader.load(
                imageView = image,
                imageurl = episode.imageUrl
            )

            title.text = episode.title
            // With no publication date the date text is cleared.
            date.text = episode.publicationDate?.let {
                formatDateAs(DateFormatStyle.Readable, it)
            }
            podcastTitle.text = episode.podcastTitle

            descriptionText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(content)
            }

            descriptionText.movementMethod = LinkMovementMethod.getInstance()

            // The listener captures this episode, so each bind replaces it.
            playButton.setOnClickListener { onPlayOrPausePodcastEpisode(episode) }

            val gradient = episode.baseColor?.let { baseColor ->
                GradientFactory.createGradient(itemView.context, baseColor)
            }
            // Receives null when the episode has no base color.
            applyGradient.invoke(gradient)

            val state = episode.playbackState
            val progress = episode.playbackProgressPercentage
            val timeLeftMillis = episode.timeLeftMillis

            // The icon is updated in every state, including loading.
            playButton.setIconResource(
                when (state) {
                    PlaybackState.PLAYING -> R.drawable.pause
                    else -> R.drawable.play
                }
            )

            // While loading, the button keeps its previous text.
            if (state != PlaybackState.LOADING) {
                playButton.text = when {
                    // Example: 40 shows the remaining time, 100 shows the listen-again label, and
                    // 0 or any value outside 1 to 100 shows the full duration.
                    progress in 1..99 -> {
                        DurationFormatter.formatRemaining(timeLeftMillis, itemView.context)
                    }

                    progress == 100 -> {
                        itemView.context.getString(R.string.listen_again)
                    }

                    else -> {
                        DurationFormatter.formatDuration(timeLeftMillis, itemView.context)
                    }
                }
            }
        }
    }
}
