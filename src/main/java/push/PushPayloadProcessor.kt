package push

import android.content.Context
import app.article.PushPayload
import com.google.firebase.messaging.RemoteMessage
import deeplink.DeeplinkHandler
import solidam.nedag.R

/**
 * Reads a push message into the payload of its notification. The message's data names what it
 * opens (articleId or category); the deep link to it becomes the notification's url.
 */
class PushPayloadProcessor(
    private val context: Context,
    private val deeplinkHandler: DeeplinkHandler,
) {
    fun get(id: String, message: RemoteMessage): PushPayload {
        val data = message.data
        val notification = message.notification
        // RemoteMessage hands its data as an androidx ArrayMap, whose entry set Moshi cannot read:
        // the deep link is read from a plain copy.
        val target = deeplinkHandler.fromMap(data.toMap())
        return PushPayload(
            notificationId = id,
            articleId = data["articleId"],
            category = data["category"],
            notificationChannelId = notification?.channelId ?: data["channelId"]
                ?: context.getString(R.string.news_notification_channel_id),
            notificationTitle = notification?.title ?: data["title"],
            notificationBody = notification?.body ?: data["body"],
            notificationImage = notification?.imageUrl?.toString() ?: data["image"],
            notificationUrl = deeplinkHandler.buildUrl(target) ?: data["url"],
        )
    }
}
