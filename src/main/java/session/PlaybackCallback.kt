package session

import android.support.v4.media.MediaMetadataCompat

/**
 * Receives the playlist a playback preparer made ready, or why it could not.
 */
interface PlaybackCallback {
    fun onPrepare(songs: List<MediaMetadataCompat>, itemToPlay: MediaMetadataCompat, playWhenReady: Boolean, playbackStartPositionMs: Long?)

    fun onError(e: IllegalArgumentException)
}
