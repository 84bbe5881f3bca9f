/*
 * Declares the app settings kept on the device, mostly as a suspending setter paired with a Flow
 * that reports the stored value and its later changes.
 */
package app.datasource

import app.article.AccountState
import app.article.NewspaperPublication
import app.article.RetentionPeriod
import app.article.TopicSelection
import app.article.UserIdentifier
import kotlinx.coroutines.flow.Flow

/**
 * The app's own settings, kept in the preferences DataStore.
 */
interface AppPreferences {
    suspend fun setAuthenticated(enabled: Boolean)

    fun observeAuthenticated(): Flow<Boolean>

    suspend fun setOnboarded(enabled: Boolean)

    fun observeOnboarded(): Flow<Boolean>

    suspend fun setOfflineModeEnabled(enabled: Boolean)

    fun observeOfflineModeEnabled(): Flow<Boolean>

    /** Whether newspapers may download on a metered network without asking. */
    suspend fun setMeteringAllowed(enabled: Boolean)

    fun observeMeteringAllowed(): Flow<Boolean>

    suspend fun setFontScale(value: Int)

    fun observeFontScale(): Flow<Int>

    suspend fun setReadArticlesRetentionPeriod(value: RetentionPeriod)

    fun observeReadArticlesRetentionPeriod(): Flow<RetentionPeriod>

    /**
     * A null publication clears the stored choice, so selectedPublication may emit null.
     */
    suspend fun setPublication(publicationType: NewspaperPublication?)

    fun selectedPublication(): Flow<NewspaperPublication?>

    suspend fun setSelectedRegion(topicSelection: TopicSelection)

    /**
     * The type allows null, but setSelectedRegion takes a non-null selection, so through this
     * interface a region can only be replaced, not cleared.
     */
    fun observeSelectedRegion(): Flow<TopicSelection?>

    /**
     * The identifier and the account state have setters but no observers here.
     */
    suspend fun saveUserIdentifier(identifier: UserIdentifier)

    suspend fun setAccountState(state: AccountState)
}
