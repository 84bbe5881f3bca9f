/*
 * A generic reply: a success flag and an optional message.
 */
package nl.selsaren.pubble.data.api.model

data class RequestResultDto(
    val success: Boolean,
    val message: String?,
)
