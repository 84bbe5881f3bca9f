/*
 * Models a processing outcome as a closed hierarchy. It is either a page with a path (news
 * channel, podcast channel, podcast episode or podcast overview) or a redirect URL. Both levels
 * are sealed, so a when over them can be exhaustive without an else branch.
 */
package app.article

sealed class ProcessedInfo {
    sealed class PageInfo : ProcessedInfo() {
        abstract val pagePath: String

        data class NewsChannel(
            override val pagePath: String,
        ) : PageInfo()

        data class PodcastChannel(
            override val pagePath: String,
            val channelId: Int,
        ) : PageInfo()

        data class PodcastEpisode(
            override val pagePath: String,
            val episodeId: Int,
        ) : PageInfo()

        data class PodcastOverview(
            override val pagePath: String,
        ) : PageInfo()
    }

    data class RedirectUrlProcessedInfo(
        val redirectUrl: String,
    ) : ProcessedInfo()
}
