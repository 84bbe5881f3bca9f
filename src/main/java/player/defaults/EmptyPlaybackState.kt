package player.defaults

import android.support.v4.media.session.PlaybackStateCompat

/** The state before anything was played. */
val EMPTY_PLAYBACK_STATE: PlaybackStateCompat =
    PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_NONE, 0L, 0f).build()
