/*
 * Lists navigation targets: each carries a path, and tabs, podcast channels and episodes also
 * carry a numeric index or id.
 */
package app.article

sealed class Destination {
    data class NewsTab(val path: String, val tabIndex: Int) : Destination()
    data class NewsChannel(val path: String) : Destination()
    data class PodcastOverview(val path: String) : Destination()
    data class PodcastChannel(val path: String, val channelId: Int) : Destination()
    data class PodcastEpisode(val path: String, val episodeId: Int) : Destination()
}
