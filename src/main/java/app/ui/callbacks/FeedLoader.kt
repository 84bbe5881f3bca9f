package app.ui.callbacks

import app.article.ArticleSource
import app.article.MenuGraphType
import app.article.NewsTab
import app.news.ui.NewsTabType
import app.repository.MenuRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import usecases.GetMenuItemsUseCase

/**
 * The news tabs: the News menu item itself (its home page), then its channels; again whenever the
 * stored configuration changes (a refresh or another region).
 */
class FeedLoader(private val menuRepository: MenuRepository) : GetMenuItemsUseCase {
    override fun invoke(params: GetMenuItemsUseCase.Params): Flow<List<NewsTab>> = menuRepository.observeMenuItems().map { items ->
        val news = items.firstOrNull { it.type == MenuGraphType.News }
        if (news == null) emptyList()
        else listOf(NewsTab(NewsTabType.Home, news.path, news.name)) + news.children.map {
            NewsTab(if (it.type == MenuGraphType.Web) NewsTabType.WebView else webAdsTab(it.path) ?: NewsTabType.Grid, it.path, it.name)
        }
    }

    /** A channel whose path names a web-ads list (an ArticleSource key or alias, e.g. "/vacatures") shows that list. */
    private fun webAdsTab(path: String): NewsTabType? =
        ArticleSource.entries.firstOrNull { path.trim('/') == it.key || path.trim('/') == it.alias }
            ?.let { source -> NewsTabType.entries.firstOrNull { it.advertisementType == source.key } }
}
