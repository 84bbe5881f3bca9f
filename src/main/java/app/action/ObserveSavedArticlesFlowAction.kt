/*
 * Streams the saved articles as paged data; Default is the only Params, so callers may call it
 * with no argument.
 */
package app.action

import androidx.paging.PagingData
import app.article.SavedArticle
import kotlinx.coroutines.flow.Flow

interface ObserveSavedArticlesFlowAction {
    operator fun invoke(params: Params = Params.Default): Flow<PagingData<SavedArticle>>

    sealed class Params {
        data object Default : Params()
    }
}
