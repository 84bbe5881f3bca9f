package player.core

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import player.model.PlayerEventListener

/**
 * Controls of one audio player: transport, seeking, the current media and its listeners.
 */
interface Player {
    val isPlaying: Boolean

    fun play()

    fun pause()

    fun stop()

    fun rewind()

    fun fastForward()

    fun seekTo(position: Long)

    /** Duration of the current media in ms; 0 or less while unknown. */
    fun duration(): Long

    fun currentMetadata(): MediaMetadataCompat?

    /** Loads and plays the media [id], described by the metadata in [extras]. */
    fun load(extras: Bundle?, id: String)

    fun addListener(listener: PlayerEventListener)

    fun removeListener(listener: PlayerObserver)

    /** The current media's metadata, as [currentMetadata]. */
    val metadata: MediaMetadataCompat? get() = currentMetadata()
}
