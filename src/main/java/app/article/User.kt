package app.article

/**
 * A signed-in user; id is the stored account id.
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
)
