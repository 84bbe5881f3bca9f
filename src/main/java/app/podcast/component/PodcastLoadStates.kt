package app.podcast.component

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import errorstate.errorStateOf
import nl.selsaren.pubble.core_ui.error.ErrorType
import viewstate.ArticleViewState

/** A podcast list's load states as its screen's view state: loading first, then a finished load
 * with no rows (no results), then a failed load; otherwise ready. */
fun CombinedLoadStates.toViewState(itemCount: Int): ArticleViewState<Unit> {
    val refresh = source.refresh
    return when {
        refresh is LoadState.Loading -> ArticleViewState.LoadingState(false)
        refresh is LoadState.NotLoading && append.endOfPaginationReached && itemCount < 1 ->
            ArticleViewState.ErrorState(ErrorType.NoResults())
        refresh is LoadState.Error -> errorStateOf(refresh.error)
        else -> ArticleViewState.ReadyState(Unit)
    }
}
