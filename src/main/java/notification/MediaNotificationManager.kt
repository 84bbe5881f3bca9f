/*
 * Feeds the ExoPlayer playback notification from a media session. A MediaControllerCompat on the
 * session token supplies the current metadata, and the inner adapter turns it into the title,
 * text, tap intent and artwork. The built notification manager also gets the same session token,
 * and the listener passed in is registered on it.
 */
package notification

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import coil.ImageLoader
import coil.request.ImageRequest
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import config.MediaUriAssetResolver
import config.QueueItemBinder
import solidam.nedag.R

/**
 * The playback notification: texts and artwork of the session's current media, transport
 * actions, and the [listener] told when it is posted or cancelled.
 */
class MediaNotificationManager(
    private val context: Context,
    private val queueItemBinder: QueueItemBinder,
    private val mediaUriAssetResolver: MediaUriAssetResolver,
    private val imageLoader: ImageLoader,
    sessionToken: MediaSessionCompat.Token,
    listener: PlayerNotificationManager.NotificationListener,
) {
    /**
     * Every adapter method reads from this controller. The notification therefore shows the
     * session's current metadata and does not use the player argument it receives.
     */
    private val controller = MediaControllerCompat(context, sessionToken)

    /**
     * The notification id 0xb339 and the channel id string are fixed here. The channel's visible
     * name comes from player_notification_channel.
     */
    val playerNotificationManager: PlayerNotificationManager =
        PlayerNotificationManager.Builder(context, 0xb339, "nl.selsaren.pubble.player")
            .setChannelNameResourceId(R.string.player_notification_channel)
            .setSmallIconResourceId(R.drawable.play)
            .setMediaDescriptionAdapter(DescriptionAdapter())
            .setNotificationListener(listener)
            .build()
            .apply { setMediaSessionToken(sessionToken) }

    private inner class DescriptionAdapter : PlayerNotificationManager.MediaDescriptionAdapter {
        /**
         * Without metadata the title is an empty string, because this method must return non-null.
         * The text below may be null instead.
         */
        override fun getCurrentContentTitle(player: Player): CharSequence =
            controller.metadata?.description?.let { queueItemBinder.title(it) } ?: ""

        override fun getCurrentContentText(player: Player): CharSequence? =
            controller.metadata?.description?.let { queueItemBinder.text(it) }

        override fun createCurrentContentIntent(player: Player): PendingIntent? = controller.sessionActivity

        /**
         * Always returns null at once, so the notification first appears without artwork. When the
         * session has artwork, coil loads it with hardware bitmaps disabled. Only a BitmapDrawable
         * result reaches callback.onBitmap; any other drawable is dropped.
         */
        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
            // Missing metadata, or a null result from the resolver, returns here before any load
            // starts.
            val artwork = controller.metadata?.description?.let { mediaUriAssetResolver.resolve(it) } ?: return null
            imageLoader.enqueue(
                ImageRequest.Builder(context).data(artwork).allowHardware(false)
                    .target { drawable -> (drawable as? BitmapDrawable)?.bitmap?.let(callback::onBitmap) }
                    .build(),
            )
            return null
        }
    }
}
