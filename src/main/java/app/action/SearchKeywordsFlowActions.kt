/*
 * observe streams keyword lists as Results; its only Action is the parameterless
 * SearchKeywordsFlow object.
 */
package app.action

import app.article.Keyword
import kotlinx.coroutines.flow.Flow

interface SearchKeywordsFlowActions {
    fun observe(params: Action): Flow<Result<List<Keyword>>>

    sealed class Action {

        data object SearchKeywordsFlow : Action()
    }
}
