// Stands in for the device's audio output: an AudioTrack plays its frames at its sample rate.
package stub.driver

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.util.ReflectionHelpers

/**
 * Robolectric's AudioTrack counts every frame written as played at once, so a player runs through
 * its whole stream as fast as it can write it; a device's plays them at the track's sample rate
 * while it is playing. The phone's clock (SystemClock) is the one that passes here.
 */
@Implements(AudioTrack::class)
class ShadowRealtimeAudioTrack : ShadowAudioTrack() {
    private var playedMs = 0L
    private var since: Long? = null

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val track = ReflectionHelpers.getField<AudioTrack>(this, "audioTrack")
        val now = SystemClock.uptimeMillis()
        since?.let { playedMs += now - it }
        since = now.takeIf { track.playState == AudioTrack.PLAYSTATE_PLAYING }
        return minOf(super.getPlaybackHeadPosition().toLong(), playedMs * track.sampleRate / 1000).toInt()
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedMs = 0
    }
}
