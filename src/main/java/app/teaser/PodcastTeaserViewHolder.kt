/*
 * Binds a podcast search result into a colored card. bind fills the image, titles and date, then
 * derives text, track and indicator colors from the item's hex strings, falling back to theme
 * colors. bind passes the episode's state, progress and remaining time to updatePlayback, which
 * maps them to the button icon, the label and the progress bar. The two click callbacks report a
 * click on the whole card or on the play button.
 */
package app.teaser

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import app.format.DateFormatStyle
import app.image.loadOrClearImage
import playback.PlaybackState
import app.model.PodcastTeaser
import app.model.SearchResult
import app.time.formatAsTimeLeft
import app.time.formatAsTotalLength
import app.ui.binding.PodcastTeaserBinding
import java.util.Date
import solidam.nedag.R

class PodcastTeaserViewHolder(
    private val binding: PodcastTeaserBinding,
    private val onTeaserClick: (SearchResult) -> Unit,
    private val onPlayOrPausePodcastEpisode: (PodcastTeaser) -> Unit,
    private val formatDateAs: (DateFormatStyle, Date) -> String
) : TeaserViewHolder(binding) {
    override fun bind(item: SearchResult) {
        super.bind(item)
        // The base bind has already set the content description; anything other than a
        // PodcastTeaser throws IllegalStateException here.
        if (item !is PodcastTeaser) error("PodcastTeaser was expected")

        // Elevation and corner radius are set for each item because view holders are reused across
        // different container styles.
        binding.root.applyUiContainer(item.uiContainer)

        val episode = item.episode

        binding.podcastImage.loadOrClearImage(episode?.imageUrl)
        binding.title.text = episode?.title
        binding.podcastTitle.text = episode?.podcastTitle
        binding.date.text = item.date?.let { date ->
            formatDateAs(DateFormatStyle.Readable, date)
        }

        // With no episode, updatePlayback is skipped and the play icon, time left and progress
        // indicator are reset.
        item.episode
            ?.run {
                // Inside run the receiver is the episode, so state, playbackProgressPercentage and
                // timeLeftMillis are its properties.
                updatePlayback(
                    state = state,
                    percentage = playbackProgressPercentage,
                    timeLeftInMillis = timeLeftMillis
                )
            }
            ?: run {
                binding.playButton.setImageResource(R.drawable.play_circled)
                binding.timeLeft.text = null
                binding.podcastProgressIndicator.isVisible = false
                binding.podcastProgressIndicator.progress = 0
            }

        binding.playButton.setOnClickListener { onPlayOrPausePodcastEpisode(item) }

        val root: CardView = binding.root
        // An empty or missing hex falls back to the theme color; a malformed one makes
        // Color.parseColor throw IllegalArgumentException.
        val backgroundColor = item.backgroundHex?.takeIf { it.isNotEmpty() }
            ?.let { Color.parseColor("#${it}") }
            ?: ResourcesCompat.getColor(root.resources, R.color.background_secondary, null)

        root.setCardBackgroundColor(backgroundColor)

        val textColor = item.colorHex?.takeIf { it.isNotEmpty() }
            ?.let { Color.parseColor("#${it}") }
            ?: ResourcesCompat.getColor(root.resources, R.color.label_primary, null)

        // "26" is the alpha prefix that makes the track a faint version of the text color.
        val trackColor = item.colorHex?.takeIf { it.isNotEmpty() }
            ?.let { Color.parseColor("#26${it}") }
            ?: ResourcesCompat.getColor(root.resources, R.color.track_color, null)

        // With a custom colorHex the indicator and play tint follow the text color; without one
        // they use tint_primary instead of label_primary. For example colorHex FF0000 gives red
        // text, a red indicator and tint, and a track of #26FF0000.
        val indicatorColor = if (item.colorHex.isNullOrEmpty()) {
            ResourcesCompat.getColor(root.resources, R.color.tint_primary, null)
        } else {
            null
        }

        binding.title.setTextColor(textColor)
        binding.podcastTitle.setTextColor(textColor)
        binding.timeLeft.setTextColor(textColor)
        binding.date.setTextColor(textColor)
        binding.podcastProgressIndicator.setIndicatorColor(indicatorColor ?: textColor)
        binding.podcastProgressIndicator.trackColor = trackColor
        ImageViewCompat.setImageTintList(binding.playButton, ColorStateList.valueOf(indicatorColor ?: textColor))

        itemView.setOnClickListener { onTeaserClick(item) }
    }

    fun updatePlayback(
        state: PlaybackState,
        percentage: Int,
        timeLeftInMillis: Long
    ) {
        binding.playButton.setImageResource(
            when (state) {
                PlaybackState.PLAYING -> R.drawable.pause_circled
                else -> R.drawable.play_circled
            }
        )

        // While LOADING only the icon changes; the label and progress bar keep what they showed
        // before.
        if (state != PlaybackState.LOADING) {
            // The percentage picks the label: 40 shows time left, 100 shows listened, and 0 or
            // anything outside 0..100 shows total length.
            binding.timeLeft.text = when (percentage) {
                in 1..99 -> timeLeftInMillis.formatAsTimeLeft(binding.root.context)
                100 -> itemView.context.getString(R.string.listened)
                else -> timeLeftInMillis.formatAsTotalLength(binding.root.context)
            }
            // The bar is shown only for partial progress, 1 through 99, so unstarted and finished
            // episodes hide it.
            binding.podcastProgressIndicator.isVisible = 1 <= percentage && percentage < 100
            binding.podcastProgressIndicator.progress = percentage
        }
    }
}
