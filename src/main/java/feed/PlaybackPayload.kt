package feed

import app.podcast.model.PlaybackState

/** Only the playback part of an episode row changed. */
data class PlaybackPayload(
    val playbackState: PlaybackState,
    val playbackProgressPercentage: Int,
    val timeLeftMillis: Long,
)
