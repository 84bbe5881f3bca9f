/*
 * Listens to the wrapped player for an AudioSessionPlayer. It copies each state and position into
 * the owner's flows, saves progress when playback pauses or stops, and records a listen event when
 * playback starts. Saving and tracking run as coroutines on the owner's scope, so they finish
 * after the callback returns. Error, playing and metadata callbacks are ignored.
 */
package player.model

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.analytics.AnalyticsContent
import app.analytics.AnalyticsEvent
import app.article.PlaybackProgress
import kotlinx.coroutines.launch
import player.core.Player

internal class PlayerListener(private val owner: AudioSessionPlayer) : PlayerEventListener {
    override fun onError(
        player: Player,
        e: Throwable?,
    ) {
    }

    override fun onIsPlayingChanged(
        player: Player,
        isPlaying: Boolean,
    ) {
    }

    override fun onMetadataChanged(
        player: Player,
        compat: MediaMetadataCompat?,
    ) {
    }

    override fun onStateUpdate(
        player: Player,
        state: PlaybackStateCompat,
    ) {
        // A missing or non-numeric media id gives null, which skips the progress save below.
        val mediaId = player.currentMetadata()?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            ?.toIntOrNull()
        // Stored for every state, including the states the when below ignores.
        owner.playbackState.value = state

        when (state.state) {
            PlaybackStateCompat.STATE_PAUSED,
            PlaybackStateCompat.STATE_STOPPED,
            -> if (mediaId != null) {
                // The position is read now, before the coroutine starts.
                val position = owner.position.value
                owner.scope.launch {
                    SaveProgressAction(owner, mediaId, position, player)()
                }
            }

            // Every PLAYING update launches a tracking call, so playback that resumes after a
            // pause is tracked again.
            PlaybackStateCompat.STATE_PLAYING -> owner.scope.launch {
                EmitPlaybackSourceAction(owner)()
            }
        }
    }

    /**
     * integer is the media id, and longValue is the position captured when the state changed.
     */
    class SaveProgressAction(
        private val owner: AudioSessionPlayer,
        private val integer: Int,
        private val longValue: Long,
        private val player: Player,
    ) {
        suspend operator fun invoke() {
            // Marked completed once the saved position reaches a known duration, e.g. 60000 of
            // 60000 ms.
            owner.mediaSessionRepository.saveProgress(PlaybackProgress(integer, longValue, player.duration() > 0 && longValue >= player.duration()))
        }
    }

    class EmitPlaybackSourceAction(
        private val owner: AudioSessionPlayer,
    ) {
        suspend operator fun invoke() {
            // Metadata is read when the coroutine runs, not when the state changed, and parseInt
            // throws on a non-numeric id, unlike toIntOrNull in onStateUpdate.
            val id = owner.player.currentMetadata()?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                ?.let { Integer.parseInt(it) }
            val key = owner.player.currentMetadata()?.getString("source_key")

            // Nothing is tracked unless the item carries both a media id and the source_key that
            // AudioSessionPlayer.load puts in the metadata.
            if (id != null && key != null) {
                owner.tracker.track(
                    AnalyticsEvent.Listen(
                        key,
                        AnalyticsContent.Audio(
                            id,
                        ),
                    ),
                )
            }
        }
    }

    override fun onPositionUpdate(
        player: Player,
        position: Long,
    ) {
        // Only stores the position; the next pause or stop saves the last value stored here.
        owner.position.value = position
    }
}
