package app.article

/**
 * The configured menu, in the order the backend sends it.
 */
data class MenuConfiguration(
    val menuItems: List<MenuEntry>,
)
