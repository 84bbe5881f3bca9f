/*
 * The nullable user and the account view scope arrive as flows; account details and logout are
 * one-shot suspending calls.
 */
package app.repository

import app.article.User
import app.article.ViewScope
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    fun observeUser(): Flow<User?>

    suspend fun getAccountDetail(): Result<User>

    fun observeAccountState(): Flow<ViewScope>

    suspend fun logout(): Result<Unit>
}
