package nl.selsaren.pubble.data.model

import nl.selsaren.pubble.data.api.model.UserMetadataDto

/**
 * The signed-in user's account as stored on the device (JSON in the preferences DataStore).
 * Sign-in stores the profile fields, the account detail the login options; both stay optional.
 */
data class UserPersistence(
    val id: Long? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val country: String? = null,
    val language: String? = null,
    val supportsEmail: Boolean = false,
    val supportsFacebook: Boolean = false,
    val supportsGoogle: Boolean = false,
    val supportsTwitter: Boolean = false,
    val metadata: UserMetadataDto? = null,
    val profile: String? = null,
    val roles: List<String> = emptyList(),
)
