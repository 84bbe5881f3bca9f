package playback

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import java.util.ArrayList

object EmptyPlaybackState {
    /**
     * Built once, when the object is first used, so its update time stays fixed after that.
     */
    val emptyState: PlaybackStateCompat =
        PlaybackStateCompat(
            PlaybackStateCompat.STATE_NONE,
            0L,
            0L,
            0f,
            0L,
            0,
            null,
            SystemClock.elapsedRealtime(),
            ArrayList<PlaybackStateCompat.CustomAction>(),
            -1L,
            null,
        )
}
