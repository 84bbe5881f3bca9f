/*
 * Returns the repository's keyword flow unchanged without reading the params; each emission is a
 * Result holding a keyword list or a failure.
 */
package app.usecase

import app.action.SearchKeywordsFlowActions
import app.article.Keyword
import app.repository.SearchRepository
import kotlinx.coroutines.flow.Flow

class ObserveSearchHistoryUseCase(
    private val searchRepository: SearchRepository,
) : SearchKeywordsFlowActions {
    override fun observe(params: SearchKeywordsFlowActions.Action): Flow<Result<List<Keyword>>> =
        searchRepository.searchKeywordsFlow()
}
