/*
 * A user profile: id, names, email, country and language, four support flags for email, Facebook,
 * Google and Twitter, roles, and metadata with an identifier and a newspaper.
 */
package nl.selsaren.pubble.data.api.model

data class UserDto(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val email: String,
    val country: String?,
    val language: String?,
    val supportsEmail: Boolean,
    val supportsFacebook: Boolean,
    val supportsGoogle: Boolean,
    val supportsTwitter: Boolean,
    val metadata: UserMetadataDto,
    val profile: String?,
    val roles: List<String>,
)

data class UserMetadataDto(
    val identifier: String?,
    val newspaper: String?,
)
