package app.datasource

import androidx.datastore.core.DataStore
import app.article.AppConfiguration
import app.mapper.toAppConfiguration
import app.mapper.toProto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nl.selsaren.pubble.data.model.AppConfigurationProto

/**
 * Keeps the app configuration in its proto DataStore; before the first save it reads as an empty
 * configuration (no regions, no menu items).
 */
class AppConfigDataSource(
    private val dataStore: DataStore<AppConfigurationProto>,
) : AppConfigurationLocalDataSource {
    override suspend fun saveAppConfiguration(appConfiguration: AppConfiguration) {
        dataStore.updateData { appConfiguration.toProto() }
    }

    override fun observeConfiguration(): Flow<AppConfiguration> =
        dataStore.data.map { it.toAppConfiguration() }
}
