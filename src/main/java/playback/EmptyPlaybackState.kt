/*
 * Provides one shared PlaybackStateCompat for no playback: state NONE, position and speed zero, no
 * buffering, no actions, and no active queue item (-1).
 */
package playback

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat

object EmptyPlaybackState {
    /**
     * Built once on first access, so its update time stays fixed.
     */
    val emptyState: PlaybackStateCompat =
        PlaybackStateCompat.Builder()
            .setState(
                PlaybackStateCompat.STATE_NONE,
                0L,
                0f,
                SystemClock.elapsedRealtime(),
            )
            .setBufferedPosition(0L)
            .setActions(0L)
            .setActiveQueueItemId(-1L)
            .build()
}
