package app.article

/**
 * Who the app talks to the backend as: a signed-in user, nobody, or a bare token (the app's client
 * key). headers() is the Authorization header each one sends.
 */
sealed class ViewScope {
    data class Known(val user: User) : ViewScope()

    data class Anonymous(val showRegionSelector: Boolean) : ViewScope()

    data class Token(val token: String) : ViewScope()

    /**
     * Anonymous has no token, so its header value is empty.
     */
    fun headers(): Pair<String, String> = when (this) {
        is Known -> "Authorization" to "Bearer ${user.id}"
        is Token -> "Authorization" to "Bearer $token"
        is Anonymous -> "Authorization" to ""
    }
}
