/*
 * Holds the fields of one push message. Every field is a nullable String defaulting to null, so
 * callers may pass any subset by name.
 */
package app.article

data class PushPayload(
    val notificationId: String? = null,
    val articleId: String? = null,
    val category: String? = null,
    val notificationChannelId: String? = null,
    val notificationTitle: String? = null,
    val notificationBody: String? = null,
    val notificationImage: String? = null,
    val notificationUrl: String? = null,
)
