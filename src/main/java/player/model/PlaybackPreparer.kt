/*
 * Turns prepare-from-media-id requests into PlaybackCallback.onPrepare calls. The entry method
 * first checks that the extras carry a MediaMetadataCompat; a coroutine then looks up the saved
 * progress and picks the start position. Search, URI and custom command requests are ignored.
 * Failures go to the callback's onError instead of being thrown.
 */
package player.model

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.MediaMetadataCompat
import app.session.MediaSessionRepository
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import session.PlaybackCallback
import player.session.PlaybackPreparerBase

/**
 * Prepares playback of a media id from the metadata in its extras,
 * starting at the saved position unless that media was completed.
 */
internal class PlaybackPreparer(
    private val playlistCallback: PlaybackCallback,
    private val scope: CoroutineScope,
    private val mediaSessionRepository: MediaSessionRepository,
) : PlaybackPreparerBase() {

    override fun onCommand(
        player: Player,
        command: String,
    ) {
        // Ignore commands.
    }

    override fun onPrepareFromSearch(query: String) {
        // Not implemented! Do nothing.
    }

    override fun onPrepareFromUri(uri: Uri) {
        // Not implemented! Do nothing.
    }

    override fun onPrepareFromMediaId(
        mediaId: String,
        playWhenReady: Boolean,
        extras: Bundle?,
    ) {

        // Without extras there is no metadata to play, so the error goes to the callback and
        // nothing is launched.
        if (extras == null) {
            playlistCallback.onError(IllegalArgumentException("Cannot prepare without extras"))
            return
        }
        // Android 14 and later use the typed getParcelable. Older versions use the deprecated
        // untyped call with a safe cast, so a value of the wrong type yields null.
        val metadata: MediaMetadataCompat? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            extras.getParcelable("nl.selsaren.pubble.player.MediaMetadataCompat", MediaMetadataCompat::class.java)
        } else {
            @Suppress("DEPRECATION")
            (extras.getParcelable<Parcelable>("nl.selsaren.pubble.player.MediaMetadataCompat") as? MediaMetadataCompat)
        }
        if (metadata == null) {
            playlistCallback.onError(IllegalArgumentException("Cannot prepare without required data in extras"))
            return
        }
        // The progress lookup suspends, so preparation finishes later on scope while this method
        // returns at once.
        scope.launch {
            PrepareFromMediaIdAction(mediaId, metadata, playWhenReady)()
        }
    }

    inner class PrepareFromMediaIdAction(
        private val mediaId: String,
        private val compat: MediaMetadataCompat,
        private val playWhenReady: Boolean,
    ) {
        suspend operator fun invoke() {
            val savedPositions = mediaSessionRepository.progress().first()
            // mediaId must parse as an Int, or parseInt throws inside the coroutine. A saved entry
            // at 42000 ms that is not completed starts playback at 42000; a completed or missing
            // entry starts at 0.
            val position = savedPositions?.get(Integer.parseInt(mediaId))?.takeIf { !it.completed }?.position ?: 0L
            // The playlist is only this one item, which is also the item to start.
            playlistCallback.onPrepare(listOf(compat), compat, playWhenReady, position)
        }
    }
}
