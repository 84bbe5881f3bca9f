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
     * Only Token carries a token; the others send an empty value.
     */
    fun headers(): Pair<String, String> = when (this) {
        is Token -> "Authorization" to "Bearer $token"
        is Known, is Anonymous -> "Authorization" to ""
    }
}
