/*
 * Implements UserRepository over local user storage, preferences, saved articles and the API.
 * observeUser joins the stored profile and id into one User stream, and observeAccountState maps
 * that stream into ViewScope values through MappedUserFlow. getAccountDetail fetches the account,
 * stores it and updates the account state, while logout clears local user data; both wrap failures
 * in Result and log them.
 */
package app.banners

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.domain.SavedArticlesLocalDataSource
import api.ApiService
import app.article.AccountState
import app.article.ApplicationDetails
import app.article.User
import app.article.ViewScope
import app.datasource.AppPreferences
import app.datasource.UserDataSource
import app.flow.firstValue
import app.flow.shareIn
import app.repository.UserRepository
import nl.selsaren.pubble.data.model.UserPersistence
import nl.selsaren.pubble.domain.exceptions.NoUserException
import util.toUser
import logging.AppLog

class UserRepositoryImpl(
    private val config: ApplicationDetails,
    private val userDataSource: UserDataSource,
    private val savedArticlesLocalDataSource: SavedArticlesLocalDataSource,
    private val preferenceDataSource: AppPreferences,
    private val apiDataSource: ApiService,
): UserRepository {
    override fun observeUser(): Flow<User?> {
        // combine emits only after both sources have emitted, then on every change: profile and id
        // together give a full user with access token, an id alone gives the placeholder below,
        // and no id gives null.
        return combine(userDataSource.observeUserPersistence(), userDataSource.observeUserId()) { persistence, id ->
            when {
                persistence != null && id != null -> persistence.toUser(id, userDataSource.getAccessToken())
                // A known id without a stored profile is treated as a visitor
                id != null -> User(
                    0L,
                    "",
                    null,
                    null,
                    "",
                    "visitor",
                    0,
                    id = id,
                    roles = listOf(),
                )
                else -> null
            }
        }.shareIn()
    }

    override suspend fun getAccountDetail(): Result<User> = runCatching {
        // Without a stored id the result fails with NoUserException, which is not logged below.
        val id = userDataSource.observeUserId().firstValue()
            ?: throw NoUserException

        val account = apiDataSource.getAccount()
        val userPersistence = account.let {
            UserPersistence(
                id = it.id,
                firstName = it.firstName,
                lastName = it.lastName,
                email = it.email,
                country = it.country,
                language = it.language,
                supportsEmail = it.supportsEmail,
                supportsFacebook = it.supportsFacebook,
                supportsGoogle = it.supportsGoogle,
                supportsTwitter = it.supportsTwitter,
                metadata = it.metadata,
                profile = it.profile,
                roles = it.roles
            )
        }
        // The fetched account is stored locally before the account state is set; a missing
        // newspaper value is passed as an empty string.
        userDataSource.saveUserPersistence(userPersistence)

        val state = AccountState.fromValue(account.metadata.newspaper ?: "")
        preferenceDataSource.setAccountState(state)

        // Unlike observeUser, the returned user is built without the access token.
        userPersistence.toUser(id)
    }.onFailure {
        if (it != NoUserException) {
            AppLog.logger.warn(it)
        }
    }

    override fun observeAccountState(): Flow<ViewScope> {
        // Each call wraps a new observeUser stream rather than reusing an earlier one.
        return MappedUserFlow(observeUser(), config).shareIn()
    }

    /**
     * Steps run in this order; if one throws, the remaining ones are skipped and the error is
     * logged and returned as a failure.
     */
    override suspend fun logout(): Result<Unit> = runCatching {
        userDataSource.clearUserId()
        userDataSource.clearUserPersistence()
        userDataSource.clearUserProfile()
        savedArticlesLocalDataSource.clearSavedArticles()
    }.onFailure {
        AppLog.logger.error(it, "An error occurred when logging out the user")
    }
}
