package playback

import app.analytics.Analytics2
import app.article.AudioArticleItem
import app.player.PlayerConnection
import app.session.MediaSessionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import player.model.AudioSessionPlayer
import player.model.PlayerEventListener

/**
 * The app's one session player: an [AudioSessionPlayer] on the connection to the playback
 * service, under the names the view models read.
 */
class MediaSessionPlayer(
    private val connection: PlayerConnection,
    mediaSessionRepository: MediaSessionRepository,
    scope: CoroutineScope,
    analytics: Analytics2,
) : AudioSessionPlayer(connection, mediaSessionRepository, scope, analytics) {

    val playbackStateStream: Flow<PlaybackState> get() = playerState

    val positionFlow: Flow<Long> get() = positionUpdates

    /** Progress of the current media in percent. */
    val positionDeltaFlow: Flow<Int> get() = positionDelta

    /** The service's session, for the current media's metadata and duration. */
    val controller: PlayerConnection get() = connection

    val mediaSession: PlayerConnection get() = connection

    fun loadTrack(track: AudioArticleItem) {
        load(track)
    }

    fun addPlayerListener(listener: PlayerEventListener) {
        addListener(listener)
    }

    fun removePlayerListener(listener: PlayerEventListener) {
        removeListener(listener)
    }
}
