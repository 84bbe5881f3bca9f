package app.usecase

import app.action.SearchActions
import androidx.paging.PagingData
import app.article.Article
import app.repository.SearchRepository
import kotlinx.coroutines.flow.Flow

class SearchArticlesUseCase(
    private val searchRepository: SearchRepository,
) : SearchActions {
    /**
     * Returns the repository's flow for the query. Collecting it yields the pages of matching
     * articles.
     */
    override fun observe(params: SearchActions.Action.Search): Flow<PagingData<Article>> =
        searchRepository.searchResultsFlow(params.query)
}
