/*
 * Pages article search results from the search API for Paging. Each load sends the same query and
 * classifications, with a new offset and maximum count. Paging goes forward only: prevKey is
 * always null, and a refresh starts again at offset 0. Failures are logged and come back as error
 * results, with connection errors wrapped.
 */
package app.banners

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import api.ApiService
import app.article.Article
import app.article.SearchInput
import logging.AppLog
import app.mapper.SearchResultMapper
import nl.selsaren.pubble.data.api.model.SearchRequestClassificationDto
import nl.selsaren.pubble.data.api.model.SearchRequestDto
import util.wrapConnectionError

internal class SearchArticlesPagingSource(
    private val searchService: ApiService,
    private val searchRequest: SearchInput,
) : PagingSource<Int, Article>() {
    override fun getRefreshKey(state: PagingState<Int, Article>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Article> {
        // Keys are item offsets; the first load has no key and starts at offset 0.
        val offset = params.key ?: 0
        val count = params.loadSize
        return try {
            // The first load asks for more items than the later ones, so the key is the offset
            // itself, not a page number.
            val response = searchService.searchArticles(
                SearchRequestDto(
                    query = searchRequest.query,
                    classifications = searchRequest.classifications.map {
                        SearchRequestClassificationDto(it.type, it.id, it.name)
                    },
                    maxCount = count,
                    offset = offset,
                ),
            )
            val result = SearchResultMapper.map(response)
            // With count 20 at offset 40, 20 articles give nextKey 60. Twelve articles mean the
            // results have run out, so nextKey is null.
            LoadResult.Page(
                data = result.articles,
                prevKey = null,
                nextKey = if (result.articles.size < count) null else offset + result.articles.size,
            )
        } catch (e: Exception) {
            AppLog.logger.error(e, "An error occurred while searching articles")
            // Catching here sends the failure to the pager as LoadResult.Error instead of throwing
            // it out of load.
            LoadResult.Error(e.wrapConnectionError())
        }
    }
}
