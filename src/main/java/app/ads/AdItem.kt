package app.ads

/** An image ad that comes with the content: its image, its size and where a tap leads. */
data class AdItem(
    val id: String,
    val imageUrl: String,
    val targetUrl: String?,
    val width: Int,
    val height: Int,
)
