package app.article

/**
 * Who the app talks to the backend as: a signed-in user, nobody, or a bare token (the app's client
 * key). headers() is the Authorization header each one sends; the API client adds the user's
 * access token itself (AuthenticationInterceptor).
 */
sealed class ViewScope {
    data class Known(val user: User) : ViewScope()

    data class Anonymous(val showRegionSelector: Boolean) : ViewScope()

    data class Token(val token: String) : ViewScope()

    /**
     * Token sends its token, Known the user's access token; Anonymous (or a user without a
     * token) sends an empty value.
     */
    fun headers(): Pair<String, String> = when (this) {
        is Token -> "Authorization" to "Bearer $token"
        is Known -> "Authorization" to user.token?.let { "Bearer $it" }.orEmpty()
        is Anonymous -> "Authorization" to ""
    }
}
