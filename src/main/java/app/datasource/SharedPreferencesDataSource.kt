package app.datasource

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import nl.selsaren.pubble.data.model.UserPersistence

/**
 * Tokens go to the encrypted preferences; the user's id and account (as JSON) to the preferences
 * DataStore. The user id is the id of the signed-in account.
 */
class SharedPreferencesDataSource(
    private val dataStore: DataStore<Preferences>,
    private val securePreferences: SharedPreferences,
    private val ioDispatcher: CoroutineDispatcher,
    moshi: Moshi,
) : UserDataSource {
    private val userAdapter = moshi.adapter(UserPersistence::class.java)

    override suspend fun saveAccessToken(token: String) = withContext(ioDispatcher) {
        securePreferences.edit().putString(ACCESS_TOKEN, token).commit()
        Unit
    }

    override suspend fun saveRefreshToken(token: String) = withContext(ioDispatcher) {
        securePreferences.edit().putString(REFRESH_TOKEN, token).commit()
        Unit
    }

    override suspend fun getAccessToken(): String? = withContext(ioDispatcher) {
        securePreferences.getString(ACCESS_TOKEN, null)
    }

    override suspend fun getRefreshToken(): String? = withContext(ioDispatcher) {
        securePreferences.getString(REFRESH_TOKEN, null)
    }

    /**
     * Stores the account and, when it has one, its id.
     */
    override suspend fun saveUser(user: UserPersistence) {
        dataStore.edit {
            it[userPersistenceKey] = userAdapter.toJson(user)
            user.id?.let { id -> it[userIdKey] = id.toString() }
        }
    }

    override suspend fun saveUserPersistence(userPersistence: UserPersistence) {
        dataStore.edit { it[userPersistenceKey] = userAdapter.toJson(userPersistence) }
    }

    override fun observeUserPersistence(): Flow<UserPersistence?> =
        dataStore.data.map { preferences -> preferences[userPersistenceKey]?.let { userAdapter.fromJson(it) } }

    override fun observeUserId(): Flow<String?> = dataStore.data.map { it[userIdKey] }

    override suspend fun clearUserId() {
        dataStore.edit { it.remove(userIdKey) }
    }

    override suspend fun clearUserPersistence() {
        dataStore.edit { it.remove(userPersistenceKey) }
    }

    /**
     * The profile is what the account detail added to the user: its identifier and account state.
     */
    override suspend fun clearUserProfile() {
        dataStore.edit {
            it.remove(userIdentifierKey)
            it.remove(accountStateKey)
        }
    }

    override suspend fun clearUserData() {
        resetAuthState()
        clearUserId()
        clearUserPersistence()
        clearUserProfile()
    }

    /**
     * Marks the user as signed out, as the authentication status reads it.
     */
    override suspend fun notifyAuthFailure() {
        dataStore.edit { it[authenticatedKey] = false }
    }

    override suspend fun resetAuthState() = withContext(ioDispatcher) {
        securePreferences.edit().remove(ACCESS_TOKEN).remove(REFRESH_TOKEN).commit()
        Unit
    }

    private companion object {
        const val ACCESS_TOKEN = "access_token"
        const val REFRESH_TOKEN = "refresh_token"
    }
}
