/*
 * Loads advertisements by offset: the key is how many items to skip and loadSize how many to take,
 * with filter, dates and keyword passed through to ApiService.
 */
package app.banners

import api.ApiService
import app.article.AdvertisementItem
import app.article.ArticleSource
import app.mapper.toAdvertisementList
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import util.formatDate
import java.util.Date

class BriveDorPagingSource(
    private val apiService: ApiService,
    private val query: String,
    private val filter: ArticleSource?,
    private val startDate: Date?,
    private val endDate: Date?
) : PagingSource<Int, AdvertisementItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AdvertisementItem> {
        return try {
            // A null key marks the first load, which starts at offset 0.
            val start = params.key ?: 0
            val length = params.loadSize
            val response = apiService.getAdvertisements(
                advertisementType = filter?.backendName.orEmpty(),
                skip = start,
                take = length,
                from = startDate?.formatDate(),
                till = endDate?.formatDate(),
                keyword = query
            )

            LoadResult.Page(
                data = response.toAdvertisementList(),
                prevKey = when (start) {
                    // Offset 0 has nothing before it; otherwise the key steps back one load, so
                    // start 10 with loadSize 30 gives -20, clamped to 0.
                    0 -> null
                    else -> (start - length).coerceAtLeast(0)
                },
                nextKey = when (response.advertisements.isNotEmpty()) {
                    // Paging ends at the first empty response; otherwise the next offset follows
                    // this load, e.g. 0 + 30 = 30 after the initial load.
                    true -> start + length
                    else -> null
                }
            )
        } catch (e: Exception) {
            // The exception is returned to Paging as an error result instead of being thrown.
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes a refresh start again from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, AdvertisementItem>): Int? = null
}
