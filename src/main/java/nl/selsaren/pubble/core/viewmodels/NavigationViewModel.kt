/*
 * Turns navigation inputs into destination events for the UI: search results, path requests, web
 * bridge events, advertisements and deep links. Most inputs end in emitRoute, which posts to
 * routeEvents. Only navigate(Destination2) posts to routeResult, and handleDeepLink instead pushes
 * a raw path into routeChannel. Path requests first go through the page lookup, which maps its
 * Destination onto a Destination2. The start-up route waits on appShown, so
 * handleInitialDestination only runs after showApp has emitted the news destination.
 */
package nl.selsaren.pubble.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.links.DeeplinkParser
import app.action.GetPageByPathRouteInfoActions
import app.action.ObserveAppPreferencesActions
import app.action.GetArticleActions
import app.action.ProcessItemActions
import app.action.ProcessRedirectUrlActions
import app.action.EventsFlowActions
import app.action.ObserveAppPreferenceDataActions
import app.action.UiActions
import event.Event
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.AppLog
import app.article.DeeplinkTarget
import app.article.Destination
import app.article.Destination2
import app.article.JsBridgeEvent
import app.article.ProcessedInfo
import app.article.AdvertisementItem
import app.model.ArticleTeaser
import app.model.PodcastTeaser
import app.model.SearchResult
import ui.NavigationRequest
import viewmodel.jobs.handleInitialDestination
import viewmodel.jobs.navigateContinuation

internal class NavigationViewModel(
    internal val readyPreferenceUseCase: ObserveAppPreferenceDataActions,
    internal val observeIsOnlineUseCase: ObserveAppPreferencesActions,
    private val undefinedArticleUseCase: GetArticleActions,
    private val articleRouteUseCase: GetPageByPathRouteInfoActions,
    private val redirectUseCase: EventsFlowActions,
    private val redirectResolver: ProcessRedirectUrlActions,
    private val episodeUseCase: ProcessItemActions,
    internal val eventProcessor: UiActions,
    private val urlParamsParser: DeeplinkParser
) : ViewModel() {

    internal val articleParamParser: DeeplinkParser = urlParamsParser

    /** Completed by showApp, once the bootstrap is done. */
    private val appShown = CompletableDeferred<Unit>()

    /**
     * With a replay of one, a collector that subscribes later still receives the last deep link
     * path, which can be null or blank when launchAnyway let it through.
     */
    internal val routeChannel = MutableSharedFlow<String?>(replay = 1)

    /**
     * Kept apart from routeEvents so the start-up route can be observed separately from routes
     * raised by user actions and the web bridge.
     */
    private val mutableRouteResult = MutableLiveData<Event<Destination2>>()
    val routeResult: LiveData<Event<Destination2>> = mutableRouteResult

    private val mutableRouteEvents = MutableLiveData<Event<Destination2>>()
    val routeEvents: LiveData<Event<Destination2>> = mutableRouteEvents

    init {
        viewModelScope.launch {
            // Suspends until showApp completes the deferred. Completing it again has no effect, so
            // the start-up route is handled at most once per view model.
            appShown.await()
            handleInitialDestination()
        }
        // The web pages' navigation requests (the JS bridge's queue), routed as the app's own.
        viewModelScope.launch {
            // This runs for the view model's lifetime. Only PageByPath needs the asynchronous page
            // lookup, because the other events already carry a destination or an article id.
            redirectUseCase(EventsFlowActions.Params.Filtered).collect { event ->
                when (event) {
                    is JsBridgeEvent.Navigation -> emitRoute(event.destination)
                    is JsBridgeEvent.TabSelection -> emitRoute(event.destination)
                    is JsBridgeEvent.PageByPath -> navigate(NavigationRequest(event.path, event.title))
                    is JsBridgeEvent.Article -> emitRoute(Destination2.ArticleDetailDestination(event.articleId))
                }
            }
        }
    }

    internal suspend fun getRouteFromUndefinedArticle(itemId: Int, collection: String): Destination2 {
        // isPodcast picks the destination type. Any failure still yields an article route with id
        // -1, so callers always get a Destination2.
        return undefinedArticleUseCase.getArticle(GetArticleActions.Action.GetArticle(itemId, collection)).fold(
            onSuccess = { if (it.isPodcast) Destination2.PodcastEpisodeDetailDestination(it.articleId) else Destination2.ArticleDetailDestination(it.articleId) },
            onFailure = { Destination2.ArticleDetailDestination(-1) }
        )
    }

    fun navigate(request: NavigationRequest) {
        viewModelScope.launch {
            // Only a successful lookup emits a route. A failed one is logged with the whole
            // request, and no navigation happens.
            articleRouteUseCase.execute(GetPageByPathRouteInfoActions.Action.Path(request.path)).apply {
                onSuccess {
                    // Because this when is used as an expression with no else, it must cover every
                    // Destination subtype. Only NewsChannel carries the request's own path and
                    // title: path "/sport" with title "Sport" gives
                    // NewsChannelDestination("/sport", "Sport").
                    val route = when (it) {
                        is Destination.PodcastOverview -> Destination2.PodcastOverviewDestination
                        is Destination.PodcastChannel -> Destination2.PodcastChannelDestination(it.channelId)
                        is Destination.PodcastEpisode -> Destination2.PodcastEpisodeDetailDestination(it.episodeId)
                        is Destination.NewsTab -> Destination2.NewsTabDestination(it.tabIndex)
                        is Destination.NewsChannel -> Destination2.NewsChannelDestination(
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

    fun emitRoute(route: Destination2) {
        // viewModelScope runs on the main dispatcher, so setting value directly works both from
        // the launched blocks and from main-thread callers. An inactive observer only receives the
        // latest value once it becomes active.
        mutableRouteEvents.value = Event(route)
    }

    /** The start-up route (handleInitialDestination) goes out as the route result. */
    internal fun navigate(route: Destination2) {
        mutableRouteResult.value = Event(route)
    }

    private val mutableDrawerEvents = MutableLiveData<Event<Unit>>()
    /** A screen's toolbar asked for the navigation drawer (the podcasts overview's menu button). */
    val drawerEvents: LiveData<Event<Unit>> = mutableDrawerEvents

    fun openDrawer() {
        mutableDrawerEvents.value = Event(Unit)
    }

    /**
     * Enters the app once start-up (bootstrap) is done: the news graph, opened as the bottom
     * navigation opens it, which takes the bootstrap off the back stack (forceReset is the
     * bootstrap's own call; every call resets so). Then the start-up route is taken on top of it.
     */
    fun showApp(forceReset: Boolean) {
        emitRoute(Destination2.NewsDestination)
        // Emitting before completing puts the news destination out ahead of the start-up route,
        // which the init block then takes on top of it.
        appShown.complete(Unit)
    }

    /** A web advertisement opens as a single-image gallery with its text. */
    fun navigate(advertisement: AdvertisementItem) {
        // The advertisement is handed to navigateContinuation inside viewModelScope, so that work
        // is cancelled together with the view model.
        viewModelScope.launch { navigateContinuation(advertisement) }
    }

    fun navigate(teaser: SearchResult) {
        when (teaser) {
            is ArticleTeaser -> {
                // Branch order sets the priority. A non-blank url opens the full-screen web view
                // even when a redirectUrl is present, a redirectUrl is resolved only when url is
                // null or blank, and the article id is the fallback for both.
                when {
                    !teaser.url.isNullOrBlank() -> {
                        emitRoute(
                            Destination2.FullScreenWebViewDestination(
                                url = teaser.url!!,
                                title = teaser.title
                            )
                        )
                    }

                    !teaser.redirectUrl.isNullOrBlank() -> {
                        // The redirect is resolved asynchronously. A redirect result opens as
                        // external content, while a failed resolution falls back to the article
                        // screen for the teaser's articleId, the same route as the else branch.
                        viewModelScope.launch {
                            redirectResolver.resolve(
                                ProcessRedirectUrlActions.Action.ProcessRedirectUrl(redirectUrl = teaser.redirectUrl!!),
                            ).fold(
                                onSuccess = { processedInfo ->
                                    when (processedInfo) {
                                        is ProcessedInfo.PageInfo -> {
                                            // A page result goes back through
                                            // navigate(NavigationRequest), so it gets the same
                                            // route mapping, with the teaser title as its title.
                                            navigate(
                                                NavigationRequest(
                                                    path = processedInfo.pagePath,
                                                    title = teaser.title
                                                )
                                            )
                                        }

                                        is ProcessedInfo.RedirectUrlProcessedInfo -> {
                                            emitRoute(
                                                Destination2.ExternalContentDestination(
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
                                        Destination2.ArticleDetailDestination(
                                            articleId = teaser.articleId
                                        )
                                    )
                                }
                            )
                        }
                    }

                    else -> {
                        emitRoute(
                            Destination2.ArticleDetailDestination(
                                articleId = teaser.articleId
                            )
                        )
                    }
                }
            }

            is PodcastTeaser -> {
                // A podcast teaser without an episode emits nothing, so the tap has no effect.
                teaser.episode?.let {
                    emitRoute(
                        Destination2.PodcastEpisodeDetailDestination(
                            episodeId = it.id
                        )
                    )
                }
            }
        }
    }

    fun handleDeepLink(url: String?, params: Map<String, Any?>?, launchAnyway: Boolean) {
        // A null params map is treated as empty, which leaves only url and launchAnyway to decide
        // the outcome.
        val paramsMap = params.orEmpty()

        var path = url
        // A non-null "url" param overrides the url argument, even when it is blank. For example,
        // url "a" with params {url=""} gives a blank path, which then goes on to the params check,
        // where the map is non-empty because of that very key.
        paramsMap["url"]?.let {
            path = it.toString()
        }

        // if it IS blank
        if (path.isNullOrBlank()) {
            // if there are any params:
            // test to see if it can be resolved with the params present
            if (paramsMap.isNotEmpty()) {
                // A resolvable target is turned back into a path by toUrl. An Unknown target with
                // launchAnyway set leaves the path null or blank.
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

        // Reached with a non-blank path, or with a null or blank path only when launchAnyway is
        // true. tryEmit does not suspend, so handleDeepLink can be called from non-coroutine code.
        routeChannel.tryEmit(path)
    }
}
