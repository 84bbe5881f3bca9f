/*
 * Streams the read articles as paged data; Default is the only Params, so the argument may be left
 * out.
 */
package app.action

import androidx.paging.PagingData
import app.article.Article
import kotlinx.coroutines.flow.Flow

interface ObserveReadArticlesAction {
    operator fun invoke(params: Params = Params.Default): Flow<PagingData<Article>>

    sealed class Params {
        data object Default : Params()
    }
}
