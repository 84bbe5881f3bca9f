package app.article

/**
 * A signed-in user; id is the stored account id, token the access token stored at sign-in (for
 * the pages the web views load as this user).
 */
data class User(
    val accountId: Long,
    val email: String,
    val firstName: String?,
    val lastName: String?,
    val subscription: String,
    val memberStatus: String,
    val creditLeft: Int,
    val id: String,
    val roles: List<String>,
    val token: String? = null,
)
