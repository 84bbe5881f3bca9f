/*
 * Callbacks a Player sends to its observers. Each callback hands back the player that changed
 * along with the new value.
 */
package player.core

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

/**
 * Receives the changes of a [Player].
 */
interface PlayerObserver {
    /**
     * e is nullable, so an error can arrive without a throwable.
     */
    fun onError(player: Player, e: Throwable?)

    fun onIsPlayingChanged(player: Player, isPlaying: Boolean)

    fun onMetadataChanged(player: Player, compat: MediaMetadataCompat?)

    fun onStateUpdate(player: Player, state: PlaybackStateCompat)

    fun onPositionUpdate(player: Player, position: Long)
}
