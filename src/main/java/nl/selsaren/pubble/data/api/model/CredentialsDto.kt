package nl.selsaren.pubble.data.api.model

/**
 * Body of the token request. A refresh sends only the stored refresh token.
 */
data class CredentialsDto(
    val username: String?,
    val password: String?,
    val clientKey: String?,
    val refreshToken: String? = null,
)
