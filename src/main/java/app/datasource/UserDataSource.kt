/*
 * Declares the signed-in user's store: tokens read and written by suspending calls, the stored
 * account and id as Flows, and clears of each part.
 */
package app.datasource

import kotlinx.coroutines.flow.Flow
import nl.selsaren.pubble.data.model.UserPersistence

/**
 * The signed-in user: tokens, id and stored account.
 */
interface UserDataSource {
    suspend fun saveAccessToken(token: String)

    suspend fun saveRefreshToken(token: String)

    suspend fun getAccessToken(): String?

    suspend fun getRefreshToken(): String?

    suspend fun saveUser(user: UserPersistence)

    suspend fun saveUserPersistence(userPersistence: UserPersistence)

    fun observeUserPersistence(): Flow<UserPersistence?>

    fun observeUserId(): Flow<String?>

    suspend fun clearUserId()

    suspend fun clearUserPersistence()

    suspend fun clearUserProfile()

    /**
     * In SharedPreferencesDataSource this runs resetAuthState and then each of the three clears.
     */
    suspend fun clearUserData()

    suspend fun notifyAuthFailure()

    suspend fun resetAuthState()
}
