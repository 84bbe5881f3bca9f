package app.podcast.model

/** A podcast (series) as the podcast screens show it. */
data class PodcastItem(
    val podcastId: Int,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val baseColor: Int?,
) {
    val name: String? get() = title
    val podcastImageUrl: String? get() = imageUrl
}
