package app.notifications

import android.graphics.Bitmap
import app.article.PushPayload
import notification.PubbleNotificationManager

/**
 * Shows push notifications and keeps the device's push registration in line with the user's
 * choice in Account.
 */
interface PushNotificationManager : PubbleNotificationManager {
    /** Shows (or updates) the notification of [payload], with [image] when there is one. */
    fun create(payload: PushPayload, image: Bitmap?)

    /** Registers for push messages, or stops them; true when the registration now matches. */
    suspend fun setNotificationsEnabled(enabled: Boolean): Boolean

    /** Whether push messages are on: the last choice the registration followed, kept on the device (off until one). */
    val notificationsEnabled: Boolean
}
