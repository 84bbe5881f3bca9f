/*
 * Backs search with two sources: the local keywords data source holds the search history, and the
 * remote API service returns articles and result info. History is read as a flow and changed
 * through the save and clear calls. Article results are paged for the given query. Each suspend
 * method catches any Throwable, logs it at debug level and returns it as a failed Result instead
 * of throwing.
 */
package app.banners

import app.mapper.SearchResultMapper
import app.database.entities.SearchKeyword
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import api.ApiService
import app.article.Article
import app.article.Keyword
import app.article.SearchQuery
import app.article.SearchResultInfo
import app.datasource.SearchKeywordsDataSource
import androidx.paging.PagingData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.repository.SearchRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import nl.selsaren.pubble.data.api.model.SearchRequestDto
import util.wrapConnectionError

/**
 * An implementation of [SearchRepository].
 */
class SearchRepositoryImpl(
    private val remoteDataSource: ApiService,
    private val localDataSource: SearchKeywordsDataSource,
) : SearchRepository {

    /**
     * Each emission of stored keywords becomes one success result. A local error ends the flow
     * with one failure result.
     */
    override fun searchKeywordsFlow(): Flow<Result<List<Keyword>>> =
        localDataSource.observeKeywords()
            .map { keywords ->
                Result.success(
                    keywords.map {
                        // Only the stored keyword text is carried over into each Keyword.
                        Keyword(
                            value = it.keyword,
                        )
                    }
                )
            }
            .catch { e -> emit(Result.failure(e.wrapConnectionError())) }

    /**
     * Each call builds a new Pager. Its factory creates a fresh SearchArticlesPagingSource for the
     * same query whenever the paging library needs one, such as after invalidation. Pages hold 10
     * items, and the next page is requested once fewer than 10 loaded items remain ahead.
     */
    override fun searchResultsFlow(query: SearchQuery): Flow<PagingData<Article>> =
        Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 10,
            ),
            pagingSourceFactory = { SearchArticlesPagingSource(remoteDataSource, query) },
        ).flow

    override suspend fun getSearchResultsInfo(query: String): Result<SearchResultInfo> =
        try {
            // Only the bare query is sent, with no classifications and zero count and offset. The
            // response is used only for the summary that SearchResultMapper builds from it.
            val request = SearchRequestDto(
                query = query,
                classifications = emptyList(),
                maxCount = 0,
                offset = 0,
            )
            val response = remoteDataSource.searchArticles(request)
            val result = SearchResultMapper.map(response)
            Result.success(result)
        } catch (e: Throwable) {
            Timber.d(e, "An error occurred when retrieving search results")
            Result.failure(e.wrapConnectionError())
        }

    override suspend fun persistSearchKeyword(item: Keyword): Result<Unit> =
        try {
            localDataSource.saveKeyword(
                SearchKeyword(
                    keyword = item.value,
                )
            )
            Result.success(Unit)
        } catch (e: Throwable) {
            Timber.d(e, "An error occurred while persisting a search keyword")
            // Local write failures, here and in deleteSearchKeywords, are returned as caught and
            // are not passed through wrapConnectionError as the remote calls are.
            Result.failure(e)
        }

    override suspend fun deleteSearchKeywords(): Result<Unit> =
        try {
            localDataSource.clearKeywords()
            Result.success(Unit)
        } catch (e: Throwable) {
            Timber.d(e, "An error occurred while deleting the search keywords")
            Result.failure(e)
        }
}
