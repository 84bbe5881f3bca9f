package nl.selsaren.pubble.bootstrap.ui

import androidx.core.view.isVisible
import nl.selsaren.pubble.core_ui.error.ErrorView
import viewstate.ArticleViewState as ResultState

/**
 * Shows the error panel only for a failed bootstrap; loading and success leave the screen empty.
 */
fun ErrorView.render(result: ResultState<*>) {
    isVisible = result is ResultState.ErrorState
    if (result is ResultState.ErrorState) bindErrorType(result.error)
}
