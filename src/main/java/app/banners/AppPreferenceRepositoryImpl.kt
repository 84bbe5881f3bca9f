package app.banners

import app.article.ListLayout
import app.article.NewspaperPublication
import app.article.TopicSelection
import app.datasource.AppPreferences
import app.repository.AppPreferenceRepository
import kotlinx.coroutines.flow.Flow

/**
 * Every member passes straight through to AppPreferences, except setSelectedRegion, which also
 * clears the publication.
 */
class AppPreferenceRepositoryImpl(
    private val appPreferenceDataSource: AppPreferences,
) : AppPreferenceRepository {
    override suspend fun setFlag(enabled: Boolean) {
        appPreferenceDataSource.setFlag(enabled)
    }

    override fun observeFlag(): Flow<Boolean> {
        return appPreferenceDataSource.observeFlag()
    }

    override suspend fun setFlagOther(enabled: Boolean) {
        appPreferenceDataSource.setFlagOther(enabled)
    }

    override fun observeFlagState(): Flow<Boolean> {
        return appPreferenceDataSource.observeFlagState()
    }

    override suspend fun setFlagState(enabled: Boolean) {
        appPreferenceDataSource.setFlagState(enabled)
    }

    /**
     * Returns the delegate's result directly, which keeps the signature unchanged.
     */
    override suspend fun setIntValue(value: Int) {
        return appPreferenceDataSource.setIntValue(value)
    }

    override fun observeIntValue(): Flow<Int> {
        return appPreferenceDataSource.observeIntValue()
    }

    override suspend fun updatePreference(value: ListLayout) {
        appPreferenceDataSource.updatePreference(value)
    }

    override fun observeList(): Flow<ListLayout> {
        return appPreferenceDataSource.observeList()
    }

    override suspend fun updatePreferences(publicationType: NewspaperPublication?) {
        appPreferenceDataSource.updatePreferences(publicationType)
    }

    override fun observeTheme(): Flow<NewspaperPublication> {
        return appPreferenceDataSource.observeTheme()
    }

    /**
     * Changing the region also resets the stored publication type. The region is written first,
     * then the publication is cleared, so a saved publication does not outlive the region change.
     */
    override suspend fun setSelectedRegion(topicSelection: TopicSelection) {
        appPreferenceDataSource.setSelectedRegion(topicSelection)
        appPreferenceDataSource.updatePreferences(publicationType = null)
    }

    override fun observeSelectedRegion(): Flow<TopicSelection> {
        return appPreferenceDataSource.observeSelectedRegion()
    }
}
