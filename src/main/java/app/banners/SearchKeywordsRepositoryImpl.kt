/*
 * Reads the menu entries from the locally stored app configuration, either once or as a stream,
 * and sorts both the same way.
 */
package app.banners

import app.article.MenuEntry
import app.datasource.AppConfigurationLocalDataSource
import app.repository.MenuRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The menu of the stored app configuration, ordered by sortOrder.
 */
class SearchKeywordsRepositoryImpl(
    private val localDataSource: AppConfigurationLocalDataSource,
) : MenuRepository {
    override suspend fun getMenuItems(): Result<List<MenuEntry>> = runCatching {
        // Takes only the first stored configuration; sortedBy is stable, so entries with equal
        // sortOrder keep their stored order.
        localDataSource.observeConfiguration().first().menuConfiguration.menuItems.sortedBy { it.sortOrder }
    }

    override fun observeMenuItems(): Flow<List<MenuEntry>> =
        localDataSource.observeConfiguration().map { it.menuConfiguration.menuItems.sortedBy { item -> item.sortOrder } }
}
