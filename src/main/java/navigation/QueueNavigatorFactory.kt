/*
 * Creates a TimelineQueueNavigator that takes media descriptions from the playlist function. The
 * function is called again on each lookup, so later changes to the playlist are picked up.
 */
package navigation

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator

/**
 * Builds the session's queue navigator over the current playlist.
 */
class QueueNavigatorFactory(private val kind: Int) {
    fun create(session: MediaSessionCompat, items: () -> List<MediaMetadataCompat>): MediaSessionConnector.QueueNavigator =
        object : TimelineQueueNavigator(session) {
            // The window index is used directly as the list index, so the playlist must match the
            // player's timeline in order and length; otherwise this throws
            // IndexOutOfBoundsException.
            override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat =
                items()[windowIndex].description
        }
}
