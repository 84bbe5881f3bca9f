package nl.selsaren.pubble.core_ui.component.model

import java.util.Date
import player.state.PlayerState
import viewitems.ViewItem

/**
 * One podcast episode as teasers and the player show it; progress comes from the player or the
 * stored position.
 */
data class PodcastEpisode(
    val id: Int,
    val podcastId: Int,
    val title: String?,
    val podcastTitle: String?,
    val imageUrl: String?,
    val audioUrl: String?,
    val publicationDate: Date?,
    val durationMillis: Long,
    val positionMs: Long = 0L,
    val state: MediaPlaybackState = PlayerState.NONE,
    val body: String? = null,
    val intro: String = "",
    val baseColor: Int? = null,
) : ViewItem {
    val playbackState: MediaPlaybackState get() = state

    val timeLeftMillis: Long get() = (durationMillis - positionMs).coerceAtLeast(0L)

    val playbackProgressPercentage: Int
        get() = if (durationMillis <= 0L) 0 else (positionMs * 100 / durationMillis).toInt()
}
