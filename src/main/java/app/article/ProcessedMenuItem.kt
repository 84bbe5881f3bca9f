package app.article

/** A bottom-menu item found by its label: its menu id and where it leads. */
data class ProcessedMenuItem(val id: Int, val destination: Destination2)
