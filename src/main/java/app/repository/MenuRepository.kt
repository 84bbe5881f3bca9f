package app.repository

import app.article.MenuEntry
import kotlinx.coroutines.flow.Flow

interface MenuRepository {
    /** The configured menu items, from the stored app configuration. */
    suspend fun getMenuItems(): Result<List<MenuEntry>>

    /** The configured menu items, again each time the stored app configuration changes. */
    fun observeMenuItems(): Flow<List<MenuEntry>>
}
