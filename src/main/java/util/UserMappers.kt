package util

import app.article.User
import nl.selsaren.pubble.data.model.UserPersistence

/**
 * The stored profile as the signed-in user with account id [id] and access token [token].
 */
fun UserPersistence.toUser(id: String, token: String? = null): User = User(
    accountId = this.id ?: 0L,
    email = email.orEmpty(),
    firstName = firstName,
    lastName = lastName,
    subscription = metadata?.newspaper.orEmpty(),
    memberStatus = profile ?: "member",
    creditLeft = 0,
    id = id,
    roles = roles,
    token = token,
)
