/*
 * Turns an app page path into a PageInfo by checking the path in order. An exact "/podcast" is the
 * podcast overview. Episode paths need a numeric articleId query parameter. Other "/podcast/"
 * paths need a numeric last path segment as the channel id. Any other path, "/podcastX" included,
 * is a news channel. A missing id throws a PagePathException.
 */
package app.banners

import app.article.ProcessedInfo
import nl.selsaren.pubble.domain.exceptions.PagePathException
import app.repository.PagePathRepository

/**
 * Implementation of [PagePathRepository].
 */
class PagePathResolver(
    private val parser: ApiUrlResolver,
) : PagePathRepository {
    override fun resolvePagePath(pagePath: String): ProcessedInfo.PageInfo =
        when {
            pagePath == "/podcast" -> ProcessedInfo.PageInfo.PodcastOverview(pagePath)
            // This must come before the generic "/podcast/" branch, or
            // "/podcast/episode?articleId=5" would be read as a channel and fail on "episode".
            pagePath.startsWith("/podcast/episode") -> {
                val episodeId = parser.resolveUrl(pagePath).queryParameter("articleId")?.toIntOrNull()

                if (episodeId != null) {
                    ProcessedInfo.PageInfo.PodcastEpisode(pagePath, episodeId)
                } else {
                    throw PagePathException.EpisodeIdNotFound("Can not handle pagePath: $pagePath")
                }
            }
            pagePath.startsWith("/podcast/") -> {
                val apiUrlInfo = parser.resolveUrl(pagePath)
                // For example, "/podcast/12" gives channel 12.
                apiUrlInfo.pathSegments.last().toIntOrNull()?.let { channelId ->
                    ProcessedInfo.PageInfo.PodcastChannel(pagePath, channelId)
                } ?: throw PagePathException.ChannelIdNotFound("Could not extract channelId from: $pagePath")
            }
            else -> ProcessedInfo.PageInfo.NewsChannel(pagePath)
        }
}
