package nl.selsaren.pubble.player.ui

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DATE
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID
import android.support.v4.media.session.PlaybackStateCompat
import android.text.format.DateUtils
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.article.AudioArticleItem
import app.date.DateParser
import engine.Player
import event.Event
import event.observeEvent
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import nl.selsaren.pubble.core_ui.error.ErrorType
import playback.PlaybackState
import player.model.PlayerEventListener
import player.SessionPlayer
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import java.util.concurrent.TimeUnit

/**
 * ViewModel bridging the [SessionPlayer] to UI components.
 *
 * Exposes playback state (play/pause, metadata, progress, duration)
 * as LiveData and Flow for the UI to observe.
 */
class PlayerViewModel(
    private val player: SessionPlayer
) : ViewModel() {

    /**
     * Starts false, so showMiniPlayer depends only on readiness until setFullPlayerOpen is
     * called.
     */
    private val _fullPlayerOpen = MutableStateFlow(Event(false))
    val fullPlayerOpenState = _fullPlayerOpen.asLiveData()

    /**
     * `true` when the player is ready for playback (playing or in the `READY` state)
     * and the full player is not open.
     */
    val showMiniPlayer = combine(
        player.playbackStateStream.map { player.isPlaying || it == PlaybackState.READY }.distinctUntilChanged(),
        _fullPlayerOpen
    ) { ready, open -> !open.value && ready }.asLiveData()

    /**
     * Metadata is read from the controller whenever the playback state emits, so the title only
     * refreshes on a state change. A missing title becomes an empty string.
     */
    val mediaTitle =
        player.playbackStateStream.map { player.controller.metadata?.getString(METADATA_KEY_DISPLAY_TITLE) ?: "" }
            .distinctUntilChanged()
            .asLiveData()

    val mediaSubtitle =
        player.playbackStateStream.map { player.controller.metadata?.getString(METADATA_KEY_DISPLAY_SUBTITLE) ?: "" }
            .distinctUntilChanged()
            .asLiveData()

    /** Artwork URL from the current playing media's metadata, if any. */
    val mediaAlbumArtUri = player.playbackStateStream.map {
        // Unlike the title, this stays null when there is no artwork.
        player.controller.metadata?.getString(METADATA_KEY_ALBUM_ART_URI)
    }.distinctUntilChanged().asLiveData()

    /**
     * Parsed publication date from the current media's metadata.
     */
    val publicationDate = player.playbackStateStream.map {
        player.controller.metadata
            ?.getString(METADATA_KEY_DATE)
            ?.let { dateText ->
                DateParser.parse(dateText)
            }
    }

    /** Reactive flag: `true` while audio is being output. */
    val isPlaying =
        player.playbackStateStream.map { it === PlaybackState.PLAYING }.distinctUntilChanged().asLiveData()

    /** Reactive flag: `true` while the player is buffering/loading media. */
    val isLoading =
        player.playbackStateStream.map { it === PlaybackState.LOADING }
            .distinctUntilChanged()
            .asLiveData()

    /**
     * Emits an [ErrorType] event when the player reports an error.
     *
     * Uses a [callbackFlow] to bridge the [PlayerEventListener] callback API
     * into coroutines-based consumption.
     */
    val playbackError = callbackFlow<Event<ErrorType>> {
        // Only errors matter here. The other callbacks are required by the interface and do
        // nothing.
        val listener = object : PlayerEventListener {
            override fun onMetadataChanged(player: Player, metadata: MediaMetadataCompat?) {}
            override fun onStateUpdate(player: Player, playbackState: PlaybackStateCompat) {}
            override fun onIsPlayingChanged(player: Player, isLoading: Boolean) {}
            override fun onPositionUpdate(player: Player, position: Long) {}
            override fun onError(player: Player, error: Throwable?) {
                // Errors reported as null are ignored. trySend does not suspend, so it is safe to
                // call from the player callback.
                if (error != null) trySend(Event(ErrorType.Generic))
            }

        }
        player.addPlayerListener(listener)
        // Keeps the flow open while collected and detaches the listener when collection stops, so
        // the player holds no listener for an inactive observer.
        awaitClose { player.removePlayerListener(listener) }
    }.asLiveData()

    /**
     * Holds at most one pending value. A newer seek request replaces an unread older one instead
     * of blocking the emitter.
     */
    private val seeking = MutableStateFlow(false)

    private val seekRequests = MutableSharedFlow<Long>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Playback progress expressed as a percentage.
     *
     * Derived from [SessionPlayer.positionDeltaFlow].
     */
    val mediaProgressPercentage = player.playbackStateStream
        .combine(
            player.positionDeltaFlow
        ) { _, progress -> progress }
        .combine(seeking) { progress, dragging -> progress.takeUnless { dragging } }
        .filterNotNull()
        .distinctUntilChanged()
        .asLiveData()

    /**
     * Formatted elapsed playback time displayed in the progress indicators.
     *
     * Combines position updates ([SessionPlayer.positionFlow]) with explicit seek
     * requests ([seekRequests]). Uses platform [DateUtils.formatElapsedTime] for
     * formatting.
     */
    val mediaProgress = merge(player.positionFlow, seekRequests)
        .mapLatest { DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(it.coerceAtLeast(0))) }
        .distinctUntilChanged()
        .asLiveData()

    /**
     * Formatted total duration of the current media.
     *
     * Reacts to playback state changes; uses the player's duration and
     * platform [DateUtils.formatElapsedTime] to render a human-readable label.
     */
    val mediaDuration =
        player.playbackStateStream.map {
            // Recomputed on every playback state emission without deduplication. For example,
            // 3725000 ms becomes 3725 s and renders as "1:02:05".
            DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(player.controller.duration))
        }.asLiveData()

    /**
     * Loads and plays an episode.
     */
    fun playEpisode(episode: PodcastEpisode) {
        val track = AudioArticleItem(
            id = episode.id,
            title = episode.title,
            description = episode.podcastTitle.orEmpty(),
            imageUrl = episode.imageUrl,
            published = episode.publicationDate,
            durationMilliseconds = episode.durationMillis,
            audioUrl = episode.audioUrl,
            feedCategoryLabel = "podcast"
        )
        // If the same episode is already playing, pause instead of reloading
        if (player.isPlaying &&
            player.controller.metadata?.getString(METADATA_KEY_MEDIA_ID) == episode.id.toString()
        ) {
            // The media ID is stored as text in the metadata, hence the string comparison.
            player.pause()
        } else {
            // Any other episode, or the same one while paused, goes through loadTrack.
            player.loadTrack(track)
        }
    }

    /**
     * Publishes the position at [percentage] of the media duration as progress;
     * the player itself only seeks when [emitSeekR] is set.
     */
    fun seekToPercentage(percentage: Int, emitSeekR: Boolean = false) {
        // Doubles avoid Int overflow on long media. For example, 25 percent of a 180000 ms
        // duration gives 45000 ms.
        val milliseconds = (percentage * 0.01 * player.controller.duration).toLong()
        // With one extra buffer slot and DROP_OLDEST, tryEmit never fails, so the elapsed-time
        // label follows the requested position at once.
        seekRequests.tryEmit(milliseconds)
        // Without the flag only the label moves, for example while the user is still dragging. The
        // player seeks only when it is set.
        if (emitSeekR) player.seekTo(milliseconds)
    }

    fun setFullPlayerOpen(open: Boolean) {
        _fullPlayerOpen.value = Event(open)
    }

    /** Plays [episode], or pauses it when it is the one playing. */
    fun play(episode: PodcastEpisode) {
        playEpisode(episode)
    }

    fun playPause() {
        if (player.isPlaying) player.pause() else player.play()
    }

    fun skipBack() {
        player.rewind()
    }

    fun skipForward() {
        player.fastForward()
    }

    /** While the user drags the slider, playback progress does not move it. */
    fun onSeekStarted() {
        seeking.value = true
    }

    /** The label follows the dragged position [percentage]; the player does not seek yet. */
    fun onSeekChanged(percentage: Float) {
        seekToPercentage(percentage.toInt())
    }

    /** Seeks to the released position [percentage]. */
    fun seekTo(percentage: Float) {
        seeking.value = false
        seekToPercentage(percentage.toInt(), emitSeekR = true)
    }

    /** Shows the player's errors on [fragment] while its view exists. */
    fun observeState(fragment: Fragment) {
        playbackError.observeEvent(fragment.viewLifecycleOwner) { error ->
            Toast.makeText(fragment.requireContext(), error.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
