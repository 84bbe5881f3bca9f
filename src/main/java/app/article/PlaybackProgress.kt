package app.article

/**
 * Saved playback position of one media item, in milliseconds.
 */
data class PlaybackProgress(
    val id: Int,
    val position: Long,
    val completed: Boolean,
)
