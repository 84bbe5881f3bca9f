package nl.selsaren.pubble.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import deeplink.UrlParamsParser
import domain.ArticleRouteActions
import domain.ConsentRepository
import app.action.GetArticleActions
import app.action.ProcessItemActions
import app.action.ProcessRedirectUrlActions
import domain.RedirectUseCase
import domain.RouteResolver
import app.action.UiActions
import event.Event
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.AppLog
import app.article.DeeplinkTarget
import app.article.Destination
import model.PageRoute
import app.article.ProcessedInfo
import model.RouteResult
import teaser.ArticleTeaser
import teaser.PodcastTeaser
import teaser.SearchResult
import ui.NavigationRequest

internal class NavigationViewModel(
    private val routeResolver: RouteResolver,
    private val articleRepository: ConsentRepository,
    private val undefinedArticleUseCase: GetArticleActions,
    private val articleRouteUseCase: ArticleRouteActions,
    private val redirectUseCase: RedirectUseCase,
    private val redirectResolver: ProcessRedirectUrlActions,
    private val episodeUseCase: ProcessItemActions,
    private val podcastUseCase: UiActions,
    private val urlParamsParser: UrlParamsParser
) : ViewModel() {

    /**
     * Replay of one keeps the last deep link, so a link sent before collection starts is still
     * resolved. Null is a valid value and is passed on to the resolver.
     */
    internal val routeChannel = MutableSharedFlow<String?>(replay = 1)

    private val mutableRouteResult = MutableLiveData<Event<RouteResult>>()
    val routeResult: LiveData<Event<RouteResult>> = mutableRouteResult

    private val mutableRouteEvents = MutableLiveData<Event<Destination?>>()
    val routeEvents: LiveData<Event<Destination?>> = mutableRouteEvents

    init {
        viewModelScope.launch {
            // This runs for the life of the ViewModel. Each emitted url, null included, becomes
            // one Event, so every link is handled once.
            routeChannel.collect { url ->
                mutableRouteResult.value = Event(routeResolver.resolve(url))
            }
        }
    }

    /**
     * A failed lookup never throws. It gives an article destination with id -1, which callers must
     * treat as unresolved.
     */
    internal suspend fun getRouteFromUndefinedArticle(itemId: Int, collection: String): Destination {
        return undefinedArticleUseCase.getArticle(GetArticleActions.Action.GetArticle(itemId, collection)).fold(
            onSuccess = { if (it.isPodcast) Destination.PodcastEpisodeDetailDestination(it.articleId) else Destination.ArticleDetailDestination(it.articleId) },
            onFailure = { Destination.ArticleDetailDestination(-1) }
        )
    }

    fun navigate(request: NavigationRequest) {
        viewModelScope.launch {
            // Only a success emits a destination. A failure is just logged, so nothing happens on
            // screen.
            articleRouteUseCase.execute(ArticleRouteActions.Action.ArticleRoute(request.path)).apply {
                onSuccess {
                    val route = when (it) {
                        is PageRoute.PodcastOverview -> Destination.PodcastOverviewDestination
                        is PageRoute.PodcastChannel -> Destination.PodcastChannelDestination(it.channelId)
                        is PageRoute.PodcastEpisode -> Destination.PodcastEpisodeDetailDestination(it.episodeId)
                        is PageRoute.NewsTab -> Destination.NewsTabDestination(it.tabIndex)
                        is PageRoute.NewsChannel -> Destination.NewsChannelDestination(
                            path = request.path,
                            title = request.title
                        )
                    }
                    emitRoute(route)
                }

                exceptionOrNull()?.let {
                    AppLog.d(it, "Failed to process arguments: $request")
                }
            }
        }
    }

    /**
     * This sets the LiveData value directly, so it must be called on the main thread, as
     * viewModelScope's coroutines are.
     */
    fun emitRoute(route: Destination) {
        mutableRouteEvents.value = Event(route)
    }

    fun navigate(teaser: SearchResult) {
        when (teaser) {
            is ArticleTeaser -> {
                // The order matters: a direct url wins over redirectUrl, and the article id is the
                // fallback when neither is usable.
                when {
                    !teaser.url.isNullOrBlank() -> {
                        emitRoute(
                            Destination.FullScreenWebViewDestination(
                                url = teaser.url!!,
                                title = teaser.headline
                            )
                        )
                    }

                    !teaser.redirectUrl.isNullOrBlank() -> {
                        viewModelScope.launch {
                            redirectResolver.resolve(
                                ProcessRedirectUrlActions.Action.ProcessRedirectUrl(url = teaser.redirectUrl!!),
                            ).fold(
                                onSuccess = { processedInfo ->
                                    when (processedInfo) {
                                        is ProcessedInfo.PageInfo -> {
                                            // A page result goes back through
                                            // navigate(NavigationRequest), so it gets the same
                                            // route mapping, with the headline as its title.
                                            navigate(
                                                NavigationRequest(
                                                    path = processedInfo.pagePath,
                                                    title = teaser.headline
                                                )
                                            )
                                        }

                                        is ProcessedInfo.RedirectUrlProcessedInfo -> {
                                            emitRoute(
                                                Destination.ExternalContentDestination(
                                                    url = processedInfo.redirectUrl
                                                )
                                            )
                                        }
                                    }
                                },
                                onFailure = {
                                    AppLog.d(
                                        it,
                                        "Failed to process redirectUrl, app will attempt to launch the article screen"
                                    )
                                    emitRoute(
                                        Destination.ArticleDetailDestination(
                                            articleId = teaser.articleId
                                        )
                                    )
                                }
                            )
                        }
                    }

                    else -> {
                        emitRoute(
                            Destination.ArticleDetailDestination(
                                articleId = teaser.articleId
                            )
                        )
                    }
                }
            }

            is PodcastTeaser -> {
                // A podcast teaser without an episode emits nothing.
                teaser.episode?.let {
                    emitRoute(
                        Destination.PodcastEpisodeDetailDestination(
                            episodeId = it.id
                        )
                    )
                }
            }
        }
    }

    /**
     * If the "url" param is present and non-null, it overrides the url argument. For example, url
     * "a" with params {"url": "b"} routes "b".
     */
    fun handleDeepLink(url: String?, params: Map<String, Any?>?, launchAnyway: Boolean) {
        val paramsMap = params.orEmpty()

        var path = url
        paramsMap["url"]?.let {
            path = it.toString()
        }

        // if it IS blank
        if (path.isNullOrBlank()) {
            // if there are any params:
            // test to see if it can be resolved with the params present
            if (paramsMap.isNotEmpty()) {
                // When there is no path, the params alone may still name a target. The parser
                // rebuilds a url from them.
                val deepLinkTarget = urlParamsParser.parse(paramsMap)
                // an unresolved target only goes on when launchAnyway is set
                if (deepLinkTarget !is DeeplinkTarget.Unknown) {
                    path = urlParamsParser.toUrl(deepLinkTarget)
                } else if (!launchAnyway) {
                    return
                }
            } else if (!launchAnyway) {
                return
            }
        }

        // tryEmit does not suspend. When launchAnyway is set, the path sent here may still be null
        // or blank.
        routeChannel.tryEmit(path)
    }
}
