/*
 * Translates each PlaybackStateCompat into the app's PlayerState and forwards it downstream;
 * AudioSessionPlayer.playerState creates one of these per collector.
 */
package player.model

import android.support.v4.media.session.PlaybackStateCompat
import kotlinx.coroutines.flow.FlowCollector
import player.state.PlayerState

class PlaybackStateMapper(private val downstream: FlowCollector<PlayerState>) : FlowCollector<PlaybackStateCompat> {
    override suspend fun emit(value: PlaybackStateCompat) {
        downstream.emit(
            when (value.state) {

                PlaybackStateCompat.STATE_BUFFERING -> PlayerState.LOADING
                PlaybackStateCompat.STATE_PLAYING -> PlayerState.PLAYING
                PlaybackStateCompat.STATE_STOPPED -> PlayerState.STOPPED
                // Paused maps to READY, and every state not listed, such as NONE, ERROR or
                // CONNECTING, becomes NONE.
                PlaybackStateCompat.STATE_PAUSED -> PlayerState.READY
                else -> PlayerState.NONE

            },
        )
    }
}
