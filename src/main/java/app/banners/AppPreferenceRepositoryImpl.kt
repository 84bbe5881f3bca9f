/*
 * Exposes the app's preference settings through the AppPreferenceRepository interface by
 * forwarding each setter and observer to the one AppPreferences instance held in the constructor
 * field. The class keeps no state of its own. Observers return the data source's flows unchanged,
 * so the values they emit and when they emit come from AppPreferences.
 */
package app.banners

import app.article.NewspaperPublication
import app.article.RetentionPeriod
import app.article.TopicSelection
import app.datasource.AppPreferences
import app.repository.AppPreferenceRepository
import kotlinx.coroutines.flow.Flow

/**
 * Every member passes straight through to AppPreferences, except setRegion, which also
 * clears the publication.
 */
class AppPreferenceRepositoryImpl(
    private val appPreferenceDataSource: AppPreferences,
) : AppPreferenceRepository {
    override suspend fun setAuthenticated(enabled: Boolean) {
        appPreferenceDataSource.setAuthenticated(enabled)
    }

    override fun observeAuthenticated(): Flow<Boolean> {
        return appPreferenceDataSource.observeAuthenticated()
    }

    override suspend fun setOnboarded(enabled: Boolean) {
        appPreferenceDataSource.setOnboarded(enabled)
    }

    override fun observeOfflineModeEnabled(): Flow<Boolean> {
        return appPreferenceDataSource.observeOfflineModeEnabled()
    }

    override suspend fun setOfflineModeEnabled(enabled: Boolean) {
        appPreferenceDataSource.setOfflineModeEnabled(enabled)
    }

    /**
     * No range check is done here: the Int goes to AppPreferences exactly as given.
     */
    override suspend fun setFontScale(value: Int) {
        return appPreferenceDataSource.setFontScale(value)
    }

    override fun observeFontScale(): Flow<Int> {
        return appPreferenceDataSource.observeFontScale()
    }

    override suspend fun setReadArticlesRetentionPeriod(value: RetentionPeriod) {
        appPreferenceDataSource.setReadArticlesRetentionPeriod(value)
    }

    override fun observeReadArticlesRetentionPeriod(): Flow<RetentionPeriod> {
        return appPreferenceDataSource.observeReadArticlesRetentionPeriod()
    }

    /**
     * Null is accepted and forwarded; setRegion relies on this to clear the selected publication.
     */
    override suspend fun setPublication(publicationType: NewspaperPublication?) {
        appPreferenceDataSource.setPublication(publicationType)
    }

    override fun selectedPublication(): Flow<NewspaperPublication?> {
        return appPreferenceDataSource.selectedPublication()
    }

    /**
     * The region is written before the publication is cleared, in two separate calls. If
     * setSelectedRegion throws, the publication keeps its old value.
     */
    override suspend fun setRegion(topicSelection: TopicSelection) {
        appPreferenceDataSource.setSelectedRegion(topicSelection)
        appPreferenceDataSource.setPublication(publicationType = null)
    }

    override fun observeSelectedRegion(): Flow<TopicSelection?> {
        return appPreferenceDataSource.observeSelectedRegion()
    }
}
