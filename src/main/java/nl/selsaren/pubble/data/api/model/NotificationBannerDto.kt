/*
 * A banner message with an optional button label and button URL, keyed by id.
 */
package nl.selsaren.pubble.data.api.model

data class NotificationBannerDto(
    val id: String,
    val message: String?,
    val buttonText: String?,
    val buttonUrl: String?,
)
