package player.session

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

/**
 * The session connector's preparer in the short forms the app's preparer implements: it prepares
 * by media id only.
 */
abstract class PlaybackPreparerBase : MediaSessionConnector.PlaybackPreparer {

    abstract fun onCommand(player: Player, command: String)

    abstract fun onPrepareFromSearch(query: String)

    abstract fun onPrepareFromUri(uri: Uri)

    override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?): Boolean {
        onCommand(player, command)
        return false
    }

    override fun getSupportedPrepareActions(): Long =
        PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID

    /** Nothing to prepare without a media id. */
    override fun onPrepare(playWhenReady: Boolean) {}

    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) {
        onPrepareFromSearch(query)
    }

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) {
        onPrepareFromUri(uri)
    }
}
