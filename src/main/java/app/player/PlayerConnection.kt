/*
 * Wraps a media-session playback service behind the StreamPlayer interface. The browser connects
 * on the main looper. Once connected, it builds a controller from the session token, registers a
 * callback that passes playback state, metadata and service error events to the observers, and
 * runs the queued commands. Position updates come from reportPosition, which runs on each state
 * change and then every second while playing.
 */
package app.player

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import java.util.concurrent.CopyOnWriteArrayList
import player.core.PlayerObserver
import player.core.StreamPlayer
import player.model.PlayerEventListener

/**
 * Connects to the playback service [serviceName] as a media browser and controls its session.
 * Commands given before the connection is made run once it is; the position is reported every
 * second while playing.
 */
class PlayerConnection(context: Context, serviceName: ComponentName) : StreamPlayer {

    companion object {
        @Volatile
        @JvmField
        var instance: PlayerConnection? = null
    }

    /**
     * Copy-on-write, so an observer may add or remove listeners from inside a callback without
     * disturbing the iteration in progress.
     */
    private val observers = CopyOnWriteArrayList<PlayerObserver>()
    /**
     * Commands sent while controller is null; onConnected runs them in order and then empties the
     * list.
     */
    private val pending = ArrayList<(MediaControllerCompat) -> Unit>()
    private val handler = Handler(Looper.getMainLooper())
    private var controller: MediaControllerCompat? = null

    private val controllerCallback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            if (state == null) return
            // The position first: a pause saves the position the observers hold.
            reportPosition()
            observers.forEach { it.onStateUpdate(this@PlayerConnection, state) }
            // isPlaying reads the controller's current state, not the state argument passed to
            // this callback.
            observers.forEach { it.onIsPlayingChanged(this@PlayerConnection, isPlaying) }
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            observers.forEach { it.onMetadataChanged(this@PlayerConnection, metadata) }
        }

        override fun onSessionEvent(event: String?, extras: Bundle?) {
            if (event == "PlayerStreamService.Error") {
                // Missing extras or a missing exception string give an exception with a null
                // message.
                val error = IllegalStateException(extras?.getString("PlayerStreamService.Extras.Exception"))
                observers.forEach { it.onError(this@PlayerConnection, error) }
            }
        }
    }

    private val positionTicker = Runnable { reportPosition() }

    private val browser: MediaBrowserCompat = MediaBrowserCompat(
        context,
        serviceName,
        object : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() {
                // The controller is set before the queue is drained, so a queued command that
                // calls send again runs at once instead of being added to the list being iterated.
                val connected = MediaControllerCompat(context, browser.sessionToken)
                connected.registerCallback(controllerCallback, handler)
                controller = connected
                pending.forEach { it(connected) }
                pending.clear()
                // Replays the current state so observers get it at once, and the position ticker
                // starts if the session is already playing.
                connected.playbackState?.let { controllerCallback.onPlaybackStateChanged(it) }
            }

            override fun onConnectionSuspended() {
                // With the controller cleared, later commands queue in pending until onConnected
                // runs again.
                controller?.unregisterCallback(controllerCallback)
                controller = null
            }
        },
        null,
    )

    init {
        // Posted rather than called directly, so the connection starts on the main looper after
        // construction has finished.
        handler.post { browser.connect() }
    }

    /** Runs [command] now when connected, else once the connection is made. */
    private fun send(command: (MediaControllerCompat) -> Unit) {
        val current = controller
        if (current != null) command(current) else pending.add(command)
    }

    private fun reportPosition() {
        // Removing any queued tick first keeps at most one tick pending, however often this runs.
        handler.removeCallbacks(positionTicker)
        val state = controller?.playbackState ?: return
        // While playing, the position is extrapolated from the last report: position 10000 ms
        // reported at elapsed time 5000, read at 7500 with speed 1.0, gives 12500.
        val position = if (state.state == PlaybackStateCompat.STATE_PLAYING) {
            state.position + ((SystemClock.elapsedRealtime() - state.lastPositionUpdateTime) * state.playbackSpeed).toLong()
        } else {
            state.position
        }
        observers.forEach { it.onPositionUpdate(this, position) }
        // Only a playing state schedules the next tick, so pausing or stopping ends the ticking
        // after one final report.
        if (state.state == PlaybackStateCompat.STATE_PLAYING) handler.postDelayed(positionTicker, 1000L)
    }

    override val isPlaying: Boolean
        get() = controller?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING

    /** Duration of the current media in ms, as [duration()]. */
    val duration: Long get() = duration()

    override fun play() = send { it.transportControls.play() }

    override fun pause() = send { it.transportControls.pause() }

    override fun stop() = send { it.transportControls.stop() }

    override fun rewind() = send { it.transportControls.rewind() }

    override fun fastForward() = send { it.transportControls.fastForward() }

    override fun seekTo(position: Long) = send { it.transportControls.seekTo(position) }

    /**
     * 0 when not connected, when there is no metadata, or when the duration key is missing,
     * because getLong returns 0 for a missing key.
     */
    override fun duration(): Long = currentMetadata()?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: 0L

    override fun currentMetadata(): MediaMetadataCompat? = controller?.metadata

    override fun load(extras: Bundle?, id: String) = send { it.transportControls.playFromMediaId(id, extras) }

    override fun addListener(listener: PlayerEventListener) {
        observers.add(listener)
    }

    override fun removeListener(listener: PlayerObserver) {
        observers.remove(listener)
    }
}
