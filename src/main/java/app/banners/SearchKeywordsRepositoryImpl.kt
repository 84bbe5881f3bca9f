package app.banners

import app.article.MenuEntry
import app.datasource.AppConfigurationLocalDataSource
import app.repository.MenuRepository
import kotlinx.coroutines.flow.first

/**
 * The menu of the stored app configuration, ordered by sortOrder.
 */
class SearchKeywordsRepositoryImpl(
    private val localDataSource: AppConfigurationLocalDataSource,
) : MenuRepository {
    override suspend fun getMenuItems(): Result<List<MenuEntry>> = runCatching {
        localDataSource.observeConfiguration().first().menuConfiguration.menuItems.sortedBy { it.sortOrder }
    }
}
