/*
 * Maps an article view state onto the error view and the web view. The error view shows only for
 * an error state; in that case it is filled with the error and its retry button reloads the
 * article by the id from the fragment's bundle.
 */
package app.article.observers

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import viewstate.ArticleViewState
import nl.selsaren.pubble.article.ui.ArticleFragment
import nl.selsaren.pubble.core_ui.error.ErrorView

class ErrorViewStateHandler(private val fragment: ArticleFragment) {

    operator fun invoke(errorViewState: ArticleViewState) {
        val binding = fragment.binding
        // A loading state hides both views: the error view is gone and the web view is invisible.
        binding.errorView.isVisible = errorViewState is ArticleViewState.ErrorState
        // The webview keeps its layout space while not ready
        binding.webview.isInvisible = errorViewState !is ArticleViewState.ReadyState

        if (errorViewState is ArticleViewState.ErrorState) {
            val errorView = fragment.binding.errorView
            ErrorView.showError(errorView, errorViewState.error)
            errorView.setActionsForButtons(
                onTryAgain = {
                    fragment.articleViewModel.getArticle(fragment.getArticleIdFromBundle())
                }
            )
        }
    }
}
