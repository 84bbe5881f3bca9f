/*
 * Finds a menu item by name, ignoring case, and pairs the mapped menu action with the request id.
 * A failed fetch, no match or a null mapping all end up as a failed Result.
 */
package app.usecase

import app.action.ProcessItemActions
import app.article.ProcessedMenuItem
import app.mapper.toMenuAction
import app.repository.MenuRepository

class MenuItemFinder(private val menuRepository: MenuRepository): ProcessItemActions {
    override suspend fun findMenuItem(action: ProcessItemActions.Action.ProcessItem): Result<ProcessedMenuItem> =
        runCatching {
            val menuItem = requireNotNull(
                menuRepository.getMenuItems().getOrThrow().first {
                    it.name.lowercase() == action.name.lowercase()
                }.toMenuAction()
            )

            ProcessedMenuItem(action.id, menuItem)
        }
}
