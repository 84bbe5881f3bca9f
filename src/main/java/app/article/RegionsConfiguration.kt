package app.article

/**
 * The regions of the app configuration; the selected region preference is one of them.
 */
data class RegionsConfiguration(
    val regions: List<TopicSelection>,
)
