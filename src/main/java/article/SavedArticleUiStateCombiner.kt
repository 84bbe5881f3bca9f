/*
 * Merges the saved flag, the view scope and the feature flag into UI state; saving is offered only
 * when the scope is ViewScope.Known.
 */
package article

import app.article.ViewScope

class SavedArticleUiStateCombiner {

    operator fun invoke(
        articleIsSaved: Boolean,
        articleState: ViewScope,
        savedArticlesEnabled: Boolean,
    ): SavedArticleUiState = SavedArticleUiState(
        savedArticlesEnabled = savedArticlesEnabled && articleState is ViewScope.Known,
        articleIsSaved = articleIsSaved,
    )
}
