/*
 * Decides the start-up route from three inputs (the ready flag, the online flag and the route
 * flow) and navigates on every new combination. Checks run in a fixed order: not ready wins over
 * offline, and only when both hold is the route value parsed into an article, newspaper or unknown
 * target, with any unresolved case falling back to the news destination.
 */
package viewmodel.jobs

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import app.article.DeeplinkTarget
import nl.selsaren.pubble.domain.model.Route
import app.article.Destination2.ArticleDetailDestination
import app.article.Destination2.AuthenticationDestination
import app.article.Destination2.NewsDestination
import app.article.Destination2.NewspaperOverviewTabDestination
import app.article.Destination2.OnboardingDestination
import usecase.AppPreference
import usecase.ConnectionPreference

/** Combines the start-up state into a route and navigates to it. */
internal suspend fun NavigationViewModel.handleInitialDestination() {
    // Every write to the preferences (a login, a logout) re-emits them: only a change counts.
    val readyFlow = readyPreferenceUseCase.observe(AppPreference.Key.Ready)
        .distinctUntilChanged()
    val isOnlineFlow = observeIsOnlineUseCase.observe(ConnectionPreference.Key.Online)
        .distinctUntilChanged()
    // combine emits nothing until this flow has delivered a value, even when both flags are
    // already set.
    val articleRouteFlow = routeChannel

    combine(readyFlow, isOnlineFlow, articleRouteFlow) { isReady, isOnline, articleId ->
        if (!isReady) return@combine OnboardingDestination
        if (!isOnline) return@combine AuthenticationDestination

        when (val article = articleParamParser.parse(articleId)) {
            is DeeplinkTarget.Article -> getRouteFromUndefinedArticle(
                article.id, "InternetArticle"
            )
                // A failed lookup gives id -1: unresolved, so the news.
                .takeUnless { it == ArticleDetailDestination(-1) }

            is DeeplinkTarget.Newspaper -> {
                // The parsed category picks the overview tab directly, with no route lookup.
                NewspaperOverviewTabDestination(article.category)
            }

            is DeeplinkTarget.Unknown -> null
        } ?: NewsDestination
    }.collectLatest { destination: Route ->
        navigate(destination)
    }
}
