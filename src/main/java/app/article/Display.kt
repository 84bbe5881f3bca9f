package app.article

/**
 * The text shown for an item, such as a newsletter's description.
 */
data class Display(
    val text: String?,
)
