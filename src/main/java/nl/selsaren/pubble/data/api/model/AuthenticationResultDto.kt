/*
 * Authentication reply: a success flag, an optional message and two nullable tokens.
 */
package nl.selsaren.pubble.data.api.model

data class AuthenticationResultDto(
    val success: Boolean,
    val message: String?,
    val accessToken: String?,
    val refreshToken: String?,
)
