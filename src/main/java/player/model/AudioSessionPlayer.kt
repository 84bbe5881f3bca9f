/*
 * Wraps a StreamPlayer as a Player and forwards transport calls to it, while mirroring its
 * playback state and position into state flows. A PlayerListener registered at construction writes
 * those flows. playerState maps them to PlayerState for each collector, and positionDelta turns
 * positions into a percent of the duration. load(AudioMedia) is the only load path this class
 * accepts: it either resumes the media already loaded or builds MediaMetadataCompat and hands it
 * to the wrapped player inside a Bundle.
 */
package player.model

import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.os.bundleOf
import app.article.AudioMedia
import app.flow.FlowWrapper
import app.session.MediaSessionRepository
import app.analytics.Analytics2 as EventTracker
import app.util.DEFAULT_LOCALE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import player.core.Player
import player.core.PlayerObserver
import player.core.StreamPlayer
import player.defaults.EMPTY_PLAYBACK_STATE
import player.state.PlayerState
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat

open class AudioSessionPlayer(
    player: StreamPlayer,
    val mediaSessionRepository: MediaSessionRepository,
    val scope: CoroutineScope,
    val tracker: EventTracker,
) : Player {
    /**
     * The constructor's StreamPlayer, seen only through the Player interface; the transport and
     * metadata overrides below delegate to it.
     */
    val player: Player = player
    /**
     * Last PlaybackStateCompat reported through PlayerListener.onStateUpdate; it holds
     * EMPTY_PLAYBACK_STATE until the first update.
     */
    val playbackState = MutableStateFlow(EMPTY_PLAYBACK_STATE)
    /**
     * Each collector subscribes to playbackState through its own PlaybackStateMapper, so it gets
     * the current state at once and then later changes.
     */
    val playerState: Flow<PlayerState> = object : Flow<PlayerState> {
        override suspend fun collect(collector: FlowCollector<PlayerState>) {
            playbackState.collect(PlaybackStateMapper(collector))
        }
    }
    /**
     * Latest position in ms, written by PlayerListener.onPositionUpdate and read when progress is
     * saved on pause or stop.
     */
    val position = MutableStateFlow(0L)
    val positionUpdates = FlowWrapper(1, position.asStateFlow())

    /**
     * Percent-of-duration view of position; the duration is read from the wrapped player on each
     * emitted position.
     */
    val positionDelta = PositionDeltaFlow(position, this)

    init {
        // Until the wrapped player reports through this listener, the state and position flows
        // above keep their initial values.
        player.addListener(PlayerListener(this))
    }

    override fun pause() {
        player.pause()
    }

    override fun rewind() {
        player.rewind()
    }

    override fun play() {
        player.play()
    }

    /**
     * Also true while the last reported state is buffering or playing, even when the wrapped
     * player does not yet report playing.
     */
    override val isPlaying: Boolean
        get() = player.isPlaying || playbackState.value.state == PlaybackStateCompat.STATE_BUFFERING ||
            playbackState.value.state == PlaybackStateCompat.STATE_PLAYING

    override fun duration(): Long = player.duration()

    override fun seekTo(position: Long) {
        player.seekTo(position)
    }

    override fun currentMetadata(): MediaMetadataCompat? = player.currentMetadata()

    override fun load(
        extras: Bundle?,
        id: String,
    ) {
        // The id-based load is refused, so loads go through load(AudioMedia), which builds the
        // metadata Bundle under the key that PlaybackPreparer reads.
        throw UnsupportedOperationException("Call load(AudioMedia) instead!")
    }

    override fun removeListener(listener: PlayerObserver) {
        player.removeListener(listener)
    }

    override fun addListener(listener: PlayerEventListener) {
        player.addListener(listener)
    }

    /**
     * Resumes when the requested id matches the loaded media id and the last state is buffering,
     * playing or paused. A stopped or never-started item with the same id goes through player.load
     * again.
     */
    fun load(audioMedia: AudioMedia) {
        val currentPlayingId = player.currentMetadata()?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        if (currentPlayingId == audioMedia.id.toString() &&
            (
                playbackState.value.state == PlaybackStateCompat.STATE_BUFFERING ||
                    playbackState.value.state == PlaybackStateCompat.STATE_PLAYING ||
                    playbackState.value.state == PlaybackStateCompat.STATE_PAUSED
                )
        ) {
            player.play()
            return
        } else {
            // The metadata carries the media URI, artwork and titles, plus the custom source_key
            // that EmitPlaybackSourceAction reads for analytics.
            val metadata = MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, audioMedia.id.toString())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, audioMedia.title)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, audioMedia.mediaUrl)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, audioMedia.imageUrl)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, audioMedia.title)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, audioMedia.subtitle)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, audioMedia.imageUrl)
                .putString(
                    MediaMetadataCompat.METADATA_KEY_DATE,
                    audioMedia.date?.let {
                        // A null date skips this block and passes null as the date; otherwise the
                        // date is formatted with DEFAULT_LOCALE in the pattern shown.
                        try {
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", DEFAULT_LOCALE).format(it)
                                ?: throw ParseException("Error converting String to Date", -1)
                        } catch (e: ParseException) {
                            Timber.e(e)
                            null
                        }
                    },
                )
                .apply {
                    // Duration is set only when positive, so a zero or negative duration leaves
                    // the key absent.
                    if (audioMedia.duration > 0) {
                        putLong(MediaMetadataCompat.METADATA_KEY_DURATION, audioMedia.duration)
                    }
                }
                .putLong(MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS, MediaDescriptionCompat.STATUS_NOT_DOWNLOADED)
                .putString("source_key", audioMedia.sourceKey)
                .build()
            // The same id string is compared against METADATA_KEY_MEDIA_ID when load is called
            // again for this media.
            player.load(
                bundleOf(Pair("nl.selsaren.pubble.player.MediaMetadataCompat", metadata)),
                audioMedia.id.toString(),
            )
        }
    }

    override fun fastForward() {
        player.fastForward()
    }

    override fun stop() {
        player.stop()
    }
}
