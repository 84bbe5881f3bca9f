package notification

/**
 * What PubbleApp needs of the push notification manager: set up its channels and token once at
 * start. app.notifications.PushNotificationManager is this type.
 */
interface PubbleNotificationManager {
    fun initialize()
}
