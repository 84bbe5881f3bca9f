/*
 * Shows an episode's playback state through its play icon, duration label, listened marker and
 * progress bar. While loading, only the icon changes, and the text and visibility from the
 * previous bind stay.
 */
package app.podcast.ui

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.podcast.model.PlaybackState
import app.util.DurationFormatter
import solidam.nedag.R
import solidam.nedag.databinding.PodcastEpisodeBinding

@Suppress("MagicNumber")
class PlaybackProgressHolder(
    val binding: PodcastEpisodeBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindPlayback(
        state: PlaybackState,
        playbackProgressPercentage: Int,
        timeLeftMillis: Long
    ) {
        binding.playIcon.setImageResource(
            when (state) {
                PlaybackState.PLAYING -> R.drawable.pause_circled
                else -> R.drawable.play_circled
            }
        )

        if (state != PlaybackState.LOADING) {
            val context = binding.root.context
            // Progress above zero shows the time remaining, and zero or below shows the full
            // duration; both come from timeLeftMillis.
            binding.remainingDuration.text = if (playbackProgressPercentage > 0) {
                DurationFormatter.formatRemaining(timeLeftMillis, context)
            } else {
                DurationFormatter.formatDuration(timeLeftMillis, context)
            }

            // At exactly 100 the listened marker replaces the duration label, and the bar shows
            // only from 1 to 99. For example, 45 shows the label and the bar, and 0 shows the
            // label alone.
            binding.alreadyListened.isVisible = playbackProgressPercentage == 100
            binding.remainingDuration.isVisible = playbackProgressPercentage != 100
            binding.progressIndicator.isVisible =
                playbackProgressPercentage in 1..99
            binding.progressIndicator.progress = playbackProgressPercentage
        }
    }
}
