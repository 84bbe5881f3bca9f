/*
 * Each setting pairs a suspending setter with a Flow-returning reader, except onboarding, which
 * has a setter only.
 */
package app.repository

import app.article.NewspaperPublication
import app.article.RetentionPeriod
import app.article.TopicSelection
import kotlinx.coroutines.flow.Flow

/**
 * The app's settings as the use cases read and write them.
 */
interface AppPreferenceRepository {
    suspend fun setAuthenticated(enabled: Boolean)

    fun observeAuthenticated(): Flow<Boolean>

    suspend fun setOnboarded(enabled: Boolean)

    fun observeOfflineModeEnabled(): Flow<Boolean>

    suspend fun setOfflineModeEnabled(enabled: Boolean)

    suspend fun setFontScale(value: Int)

    fun observeFontScale(): Flow<Int>

    suspend fun setReadArticlesRetentionPeriod(value: RetentionPeriod)

    fun observeReadArticlesRetentionPeriod(): Flow<RetentionPeriod>

    /**
     * A null publication type is accepted, and selectedPublication is typed nullable to match.
     */
    suspend fun setPublication(publicationType: NewspaperPublication?)

    fun selectedPublication(): Flow<NewspaperPublication?>

    suspend fun setRegion(topicSelection: TopicSelection)

    /**
     * Nullable, although setRegion only takes a non-null selection.
     */
    fun observeSelectedRegion(): Flow<TopicSelection?>
}
