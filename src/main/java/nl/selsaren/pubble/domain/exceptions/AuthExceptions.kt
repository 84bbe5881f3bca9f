package nl.selsaren.pubble.domain.exceptions

/**
 * Why signing in failed; message is the backend's own text, when it sent one.
 */
sealed class AuthExceptions(message: String?) : Exception(message) {
    class AuthenticateNotAuthorized(message: String?) : AuthExceptions(message)

    class MissingAccessToken(message: String?) : AuthExceptions(message)

    class MissingRefreshToken(message: String?) : AuthExceptions(message)
}
