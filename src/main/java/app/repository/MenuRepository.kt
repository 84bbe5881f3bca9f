package app.repository

import app.article.MenuEntry

interface MenuRepository {
    /** The configured menu items, from the stored app configuration. */
    suspend fun getMenuItems(): Result<List<MenuEntry>>
}
