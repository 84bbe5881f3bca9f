package newsstand

import androidx.paging.LoadState
import errorstate.errorStateOf
import viewstate.ArticleViewState

/** A newspaper list's load state as the screen state its fragment renders. */
fun LoadState.toViewState(): ArticleViewState<Unit> = when (this) {
    is LoadState.Loading -> ArticleViewState.LoadingState()
    is LoadState.Error -> errorStateOf(error)
    is LoadState.NotLoading -> ArticleViewState.ReadyState(Unit)
}
