package viewmodel.jobs

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.domain.model.UndefinedArticleRequest

/**  Navigates to a resolved destination for an undefined article request.*/
internal suspend fun NavigationViewModel.navigateToDestination(request: UndefinedArticleRequest) {
    // The request's own name is passed, unlike the fixed label used for deeplinks.
    navigate(getRouteFromUndefinedArticle(request.id, request.name))
}
