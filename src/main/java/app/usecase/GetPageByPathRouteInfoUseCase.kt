/*
 * Turns a page path into a navigation Destination. The resolver classifies the path, and each
 * podcast kind maps directly to a matching destination. A news channel becomes a tab when a menu
 * item has the same path. Blank paths and kinds with no mapping come back as failed Results
 * instead of thrown errors.
 */
package app.usecase

import app.action.GetPageByPathRouteInfoActions
import app.article.Destination
import app.article.ProcessedInfo
import app.repository.MenuRepository
import app.banners.PagePathResolver
import nl.selsaren.pubble.domain.exceptions.PagePathException

class GetPageByPathRouteInfoUseCase(
    private val menuRepository: MenuRepository,
    private val pagePathResolver: PagePathResolver,
) : GetPageByPathRouteInfoActions {
    override suspend fun execute(params: GetPageByPathRouteInfoActions.Action.Path): Result<Destination> {
        return try {
            val pagePath = params.path
            // A blank path, such as "  ", is rejected before the resolver runs; the catch below
            // turns the exception into a failure.
            val processedInfo = if(pagePath.isBlank()) 
                throw PagePathException.Empty
            else pagePathResolver.resolvePagePath(params.path)

            // Kinds with no branch here leave execute through the else branch's return, so
            // Result.success never wraps them.
            Result.success(
                when(processedInfo) {
                    is ProcessedInfo.PageInfo.PodcastChannel -> Destination.PodcastChannel(
                        path = processedInfo.pagePath,
                        channelId = processedInfo.channelId
                    )
                    is ProcessedInfo.PageInfo.PodcastEpisode -> Destination.PodcastEpisode(
                        path = processedInfo.pagePath,
                        episodeId = processedInfo.episodeId
                    )
                    is ProcessedInfo.PageInfo.PodcastOverview -> Destination.PodcastOverview(processedInfo.pagePath)
                    is ProcessedInfo.PageInfo.NewsChannel -> {
                        // A failing menu lookup is treated as an empty menu
                        val menu = menuRepository.getMenuItems().getOrDefault(emptyList())
                        // The tab index is the position of the first menu item with an equal path:
                        // a match at the third item gives tabIndex 2, and no match gives a plain
                        // channel.
                        val index = menu.indexOfFirst { it.path == pagePath }
                        if (index == -1) Destination.NewsChannel(pagePath)
                        else Destination.NewsTab(path = pagePath, tabIndex = index)
                    }
                    else -> return Result.failure(
                        PagePathException.Unknown("Can not handle pagePath: $pagePath")
                    )
                }
            )
        } catch (e: PagePathException) {
            // Only PagePathException is caught here; any other exception from the resolver or the
            // menu repository reaches the caller.
            Result.failure(e)
        }
    }
}
