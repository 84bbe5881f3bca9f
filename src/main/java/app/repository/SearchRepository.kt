/*
 * Keyword suggestions arrive as a Flow of Results and can be stored one at a time or all deleted;
 * results for a query are paged, and summary info for a query string is fetched separately.
 */
package app.repository

import androidx.paging.PagingData
import app.article.Article
import app.article.Keyword
import app.article.SearchQuery
import app.article.SearchResultInfo
import kotlinx.coroutines.flow.Flow

interface SearchRepository {
    fun searchKeywordsFlow(): Flow<Result<List<Keyword>>>

    fun searchResultsFlow(query: SearchQuery): Flow<PagingData<Article>>

    suspend fun getSearchResultsInfo(query: String): Result<SearchResultInfo>

    suspend fun persistSearchKeyword(item: Keyword): Result<Unit>

    suspend fun deleteSearchKeywords(): Result<Unit>
}
