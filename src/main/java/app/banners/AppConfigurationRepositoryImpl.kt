package app.banners

import app.article.AppConfiguration
import app.article.RegionsConfiguration
import app.article.TopicSelection
import app.datasource.AppConfigurationLocalDataSource
import app.datasource.AppPreferences
import app.remote.SearchApi
import app.repository.AppConfigurationRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class AppConfigurationRepositoryImpl(
    private val remoteDataSource: SearchApi,
    val localDataSource: AppConfigurationLocalDataSource,
    private val appPreferenceDataSource: AppPreferences,
) : AppConfigurationRepository {
    /**
     * Network first. On success the fetched configuration is stored and the selected region is
     * synced with it. On failure the remote error is not returned; the caller gets success with
     * the stored configuration. Before the first save nothing is stored (the store reads as an
     * empty configuration): the remote error is returned then.
     */
    override suspend fun getAppConfiguration(gender: TopicSelection?): Result<AppConfiguration> {
        val appConfiguration = remoteDataSource.fetchItems(gender?.value ?: "")
        if (appConfiguration.isSuccess) {
            val item = appConfiguration.getOrThrow()
            localDataSource.saveAppConfiguration(item)
            updateSelectedRegion(appPreferenceDataSource, item.regionsConfiguration)
        } else {
            // Fall back to the locally stored configuration
            return localDataSource.observeConfiguration().first().takeIf { it.menuConfiguration.menuItems.isNotEmpty() }?.let { Result.success(it) } ?: appConfiguration
        }
        return appConfiguration
    }

    suspend fun updateSelectedRegion(
        appPreferenceDataSource: AppPreferences,
        regionsConfiguration: RegionsConfiguration,
    ) {
        // If the preference flow ends without a selected region, nothing is changed.
        val selectedRegion = this.appPreferenceDataSource.observeSelectedRegion().firstOrNull() ?: return
        // Regions are matched by value, so a region missing from the remote list leaves the stored
        // one untouched.
        val regionFromRemote = regionsConfiguration.regions.find { it.value == selectedRegion.value } ?: return
        // Only a remote copy that differs in its other fields replaces the stored region.
        if (selectedRegion == regionFromRemote) {
            return
        }
        appPreferenceDataSource.setSelectedRegion(regionFromRemote)
    }
}
