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
        // Keys are 1-based page numbers; the first load has no key and starts at page 1.
        val page = params.key ?: 1
        val count = params.loadSize
        return try {
            // The offset comes from the page and load size; e.g. page 3 with count 20 gives offset
            // 40.
            val response = searchService.searchArticles(
                SearchRequestDto(
                    query = searchRequest.query,
                    classifications = searchRequest.classifications.map {
                        SearchRequestClassificationDto(it.type, it.id, it.name)
                    },
                    maxCount = count,
                    offset = (page - 1) * count,
                ),
            )
            val result = SearchResultMapper.map(response)
            // Fewer results than requested ends paging.
            LoadResult.Page(
                data = result.articles,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (result.articles.size < count) null else page + 1,
            )
        } catch (e: Exception) {
            // The error is logged, then wrapped before the pager gets it.
            AppLog.logger.error(e, "An error occurred while searching articles")
            LoadResult.Error(e.wrapConnectionError())
        }
    }
}
