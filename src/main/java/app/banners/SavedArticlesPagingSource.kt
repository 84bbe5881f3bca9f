/*
 * Loads saved articles from the remote API one page at a time for Paging, using item offsets as
 * keys and returning failures as error results.
 */
package app.banners

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.article.SavedArticle
import app.remote.ArticleApi

internal class SavedArticlesPagingSource(
    private val savedArticlesRemoteDataSource: ArticleApi,
) : PagingSource<Int, SavedArticle>() {
    /**
     * Returning null makes a refresh start again at offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, SavedArticle>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SavedArticle> {
        val count = params.loadSize
        val offset = params.key ?: 0
        return try {
            val result = savedArticlesRemoteDataSource.getSavedArticlesAndContent(count, offset)
            val error = result.exceptionOrNull()
            if (error != null) return LoadResult.Error(error)
            val response = result.getOrThrow()
            // A null list becomes an empty page, and since 0 is less than count, nextKey is null
            // and paging stops.
            val saved = response.savedArticles ?: emptyList()
            // With count 20: offset 30 gives prevKey 10, offset 10 gives max(-10, 0) = 0, and
            // offset 0 gives null. A page with fewer than 20 items ends forward paging.
            LoadResult.Page(
                data = saved,
                prevKey = if (offset == 0) null else (offset - count).coerceAtLeast(0),
                nextKey = if (saved.size < count) null else offset + count,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
