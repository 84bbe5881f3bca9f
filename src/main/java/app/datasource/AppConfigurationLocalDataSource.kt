package app.datasource

import app.article.AppConfiguration
import kotlinx.coroutines.flow.Flow

/**
 * The last app configuration fetched, kept on the device.
 */
interface AppConfigurationLocalDataSource {
    suspend fun saveAppConfiguration(appConfiguration: AppConfiguration)

    fun observeConfiguration(): Flow<AppConfiguration>
}
