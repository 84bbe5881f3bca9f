package app.article

/**
 * One configured menu item; children holds its sub-items (never null, empty when it has none).
 */
data class MenuEntry(
    val type: MenuGraphType,
    val name: String,
    val path: String,
    val icon: MenuIcon?,
    val sortOrder: Int,
    val children: List<MenuEntry>,
)
