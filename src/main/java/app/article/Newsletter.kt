package app.article

/**
 * A newsletter the user can subscribe to; subscribed is the user's own state.
 */
data class Newsletter(
    val id: Int,
    val name: String,
    val display: Display,
    val subscribed: Boolean,
)
