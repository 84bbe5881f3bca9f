/*
 * Receives push messages, validates them, turns them into a payload and shows a notification. A
 * message is checked for an id, then for content, and only then parsed, with every failure logged
 * under the message id. A parsed payload is shown at once, and again with its image once a
 * non-blank image link has loaded.
 */
package nl.selsaren.pubble.service

import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.core.net.toUri
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.AppLog
import app.article.PushPayload
import nl.selsaren.pubble.core.exceptions.PayloadProcessorException
import app.notifications.PushNotificationManager
import images.ImageLoader
import push.PushPayloadProcessor
import pushservice.InjectableMessagingService

/** The Firebase Cloud Messaging service. */
@AndroidEntryPoint
class MessagingService : InjectableMessagingService() {

    @Inject
    lateinit var pushPayloadProcessor: PushPayloadProcessor

    @Inject
    lateinit var notificationManager: PushNotificationManager

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val payloadProcessor = pushPayloadProcessor
        // Checked before the content test, so a message lacking both is reported as MissingId.
        val id = remoteMessage.messageId

        // A message without data, or without any title, carries nothing to show
        val isEmpty =
            remoteMessage.data.isEmpty() ||
                (remoteMessage.notification?.title.isNullOrBlank() &&
                    remoteMessage.data["title"].isNullOrBlank())

        val result =
            when {
                id.isNullOrBlank() -> {
                    Result.failure(PayloadProcessorException.MissingId)
                }

                isEmpty -> {
                    Result.failure(PayloadProcessorException.EmptyPayload)
                }

                else -> {
                    // runCatching turns any exception thrown by the processor into a failure,
                    // which is logged below instead of escaping the service.
                    runCatching { payloadProcessor.get(id, remoteMessage) }
                }
            }

        result.fold(
            onFailure = { AppLog.logger.logError(it, "Unhandled push message: $id") },
            onSuccess = { payload ->
                showNotification(payload)
                payload.notificationImage?.let { remoteUrl ->
                    if (remoteUrl.isNotBlank()) {
                        // The first notification goes out without waiting for the download; the
                        // callback shows the payload again with the bitmap, which may be null.
                        imageLoader.loadImage(remoteUrl.toUri()) { bitmap: Bitmap? ->
                            showNotification(payload, bitmap)
                        }
                    }
                }
            },
        )
    }

    /**
     * Called if FCM generates new registration or updates registration tokens used for device identification.
     *
     * @param token The new token.
     */
    override fun onNewToken(token: String) {
        // Logs only the event, never the token itself.
        AppLog.logger.log("Token refresh")
    }

    @SuppressLint("MissingPermission")
    fun showNotification(payload: PushPayload, notificationImage: Bitmap? = null) {
        try {
            // A SecurityException from posting, such as a missing notification permission, is
            // logged so the message handling does not crash.
            notificationManager.create(payload, notificationImage)
        } catch (ex: SecurityException) {
            AppLog.logger.logException(ex)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
