/*
 * Pages through the user's read articles using an item offset as the key. Each load asks the API
 * for loadSize items from that offset. It maps the response into articles and works out the
 * previous and next offsets from the offset and size. Failures come back as LoadResult.Error.
 */
package app.banners

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.ApiService
import app.article.Article
import mappers.toArticlesPage

/**
 * Implementation of [PagingSource] for [Article].
 */
class ReadArticlesPagingSource(
    private val api: ApiService,
) : PagingSource<Int, Article>() {
    /**
     * Returning null makes a refresh start again at offset 0, because a null key is read as 0
     * below.
     */
    override fun getRefreshKey(state: PagingState<Int, Article>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Article> {
        return try {
            val size = params.loadSize
            val offset = params.key ?: 0
            // With offset 40 and size 20, prevKey is 20 and nextKey is 60. Fewer than 20 items
            // returned means the end, and nextKey is null.
            runCatching {
                api.getReadArticles(
                    skip = offset,
                    take = size,
                    includeArticleMetadata = true,
                )
            }.fold(
                onSuccess = {
                    val response = it.toArticlesPage().items
                    LoadResult.Page(
                        data = response,
                        prevKey = if (offset == 0) null else (offset - size).coerceAtLeast(0),
                        nextKey = if (response.size < size) null else offset + size,
                    )
                },
                onFailure = { LoadResult.Error(it) },
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
