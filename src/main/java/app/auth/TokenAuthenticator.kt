package app.auth

import api.AuthService
import app.datasource.UserDataSource
import app.domain.SavedArticlesLocalDataSource
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.data.api.model.CredentialsDto
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 by trading the stored refresh token for new tokens and repeating the request once
 * with the new access token. When there is no refresh token or the refresh is refused, the user is
 * signed out: user data and saved articles are cleared and the request fails with the 401.
 */
class TokenAuthenticator(
    private val userDataSource: UserDataSource,
    private val savedArticlesLocalDataSource: SavedArticlesLocalDataSource,
    private val authService: AuthService,
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // A retried request that failed again is not retried a second time.
        if (response.priorResponse != null) return null
        return runBlocking {
            val refreshToken = userDataSource.getRefreshToken()
            val result = refreshToken?.let {
                runCatching { authService.requestToken(CredentialsDto(null, null, null, it)) }
                    .getOrElse { return@runBlocking null }
            }
            val accessToken = result?.accessToken
            val newRefreshToken = result?.refreshToken
            if (result == null || !result.success || accessToken.isNullOrBlank() || newRefreshToken.isNullOrBlank()) {
                userDataSource.clearUserData()
                savedArticlesLocalDataSource.clearSavedArticles()
                userDataSource.notifyAuthFailure()
                null
            } else {
                userDataSource.saveAccessToken(accessToken)
                userDataSource.saveRefreshToken(newRefreshToken)
                response.request.newBuilder().header("Authorization", "Bearer $accessToken").build()
            }
        }
    }
}
