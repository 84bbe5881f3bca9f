/*
 * Implements the authentication repository on top of two remote APIs and two local stores. Sign-in
 * exchanges credentials for tokens, saves both tokens, then fetches the account and stores it
 * along with its identifier. Account deletion, password reset and account creation are each a
 * single remote call. Every method wraps its work in runCatching and returns a Result whose
 * failure has passed through mapException, so callers get mapped errors instead of thrown ones.
 */
package app.banners

import api.AuthService
import api.ApiService
import app.article.ApplicationDetails
import app.article.UserIdentifier
import app.article.ViewScope
import app.repository.AuthRepository
import app.datasource.AppPreferences
import app.datasource.UserDataSource
import errors.mapException
import nl.selsaren.pubble.data.api.model.CredentialsDto
import nl.selsaren.pubble.data.api.model.EmailDto
import nl.selsaren.pubble.data.model.UserPersistence
import nl.selsaren.pubble.domain.exceptions.AuthExceptions
import nl.selsaren.pubble.domain.exceptions.BusinessException
import logging.AppLog

class AuthRepositoryImpl(
    private val config: ApplicationDetails,
    private val accountApi: ApiService,
    private val authApi: AuthService,
    private val userDataSource: UserDataSource,
    private val preferenceDataSource: AppPreferences,
) : AuthRepository {
    /**
     * The response is checked in a fixed order: server refusal first, then a missing access token,
     * then a missing refresh token. A blank token counts as missing, and each exception carries
     * the server message.
     */
    override suspend fun authenticate(username: String, password: String): Result<Unit> = runCatching {
        val response = authApi.requestToken(
            CredentialsDto(
                username = username,
                password = password,
                clientKey = config.bearerToken
            )
        )

        val message = response.message
        if (!response.success) {
            throw AuthExceptions.AuthenticateNotAuthorized(message)
        }

        val accessToken = response.accessToken
        if (accessToken.isNullOrBlank()) {
            throw AuthExceptions.MissingAccessToken(message)
        }

        val refreshToken = response.refreshToken
        if (refreshToken.isNullOrBlank()) {
            throw AuthExceptions.MissingRefreshToken(message)
        }

        // Tokens are saved only after all three checks pass, so a partial response never stores
        // just one token. They are saved before the account request is made.
        userDataSource.saveAccessToken(accessToken)
        userDataSource.saveRefreshToken(refreshToken)

        val account = accountApi.getAccount()
        val user = UserPersistence(
            id = account.id,
            firstName = account.firstName,
            lastName = account.lastName,
            email = account.email,
            metadata = account.metadata,
            country = account.country,
            language = account.language,
            supportsEmail = account.supportsEmail,
            supportsFacebook = account.supportsFacebook,
            supportsGoogle = account.supportsGoogle,
            supportsTwitter = account.supportsTwitter,
            profile = account.profile,
            roles = account.roles
        )
        userDataSource.saveUser(user)
        val metadata = account.metadata
        // A null identifier in the account metadata falls back to an empty string before being
        // handed to UserIdentifier.from.
        preferenceDataSource.saveUserIdentifier(UserIdentifier.from(metadata.identifier ?: ""))
    }.fold(
        onSuccess = { Result.success(Unit) },
        onFailure = { Result.failure(mapException(it)) }
    ).onFailure { ex ->
        AppLog.logger.logException(ex, "An error occurred while retrieving the user details")
        // This cleanup runs for any failure in the block above, and the logged exception is the
        // mapped one. User data is cleared, failure is notified and auth state is reset, in that
        // order.
        userDataSource.clearUserData()
        userDataSource.notifyAuthFailure()
        userDataSource.resetAuthState()
    }

    /**
     * Unlike authenticate, this method logs before mapping, so the raw exception and its message
     * are what get logged.
     */
    override suspend fun deleteAccount(): Result<Unit> = runCatching {
        val response = accountApi.forgetAccount()
        if (!response.success) {
            val err = "Failed to delete account"
            AppLog.logger.log(err)
            throw Exception(err)
        }
    }.onFailure { ex ->
        AppLog.logger.logException(ex, ex.message ?: "An error occurred while deleting the account")
    }.fold(
        onSuccess = { Result.success(Unit) },
        onFailure = { Result.failure(mapException(it)) }
    )

    override suspend fun sendResetPasswordInstructions(email: String): Result<Unit> = runCatching {
        // Builds a ViewScope.Token from the configured bearerToken and sends only the second
        // element of its header pair.
        val bearer = ViewScope.Token(config.bearerToken).headers().second
        val response = authApi.sendResetPasswordInstructions(bearer, email)
        if (!response.success) {
            // A null server message becomes an empty string in the BusinessException.
            throw BusinessException(response.message.orEmpty())
        }
    }.fold(
        onSuccess = { Result.success(Unit) },
        onFailure = { Result.failure(mapException(it)) }
    )

    /**
     * Follows the same shape as the reset call and changes no local state.
     */
    override suspend fun createAccount(email: String): Result<Unit> = runCatching {
        val response = accountApi.createAccount(emailDto = EmailDto(email))
        if (!response.success) {
            throw BusinessException(response.message.orEmpty())
        }
    }.fold(
        onSuccess = { Result.success(Unit) },
        onFailure = { Result.failure(mapException(it)) }
    )
}
