package app.banners

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.ApiService
import app.article.NewspaperItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Pages the editions of a publication (or of a category) backwards in time: each page is the date
 * range of [DAYS] days ending at its key, the first one ending today. An empty range ends paging.
 */
class IssuesPagingSource(
    private val api: ApiService,
    private val publicationId: Int?,
    private val category: String,
) : PagingSource<Date, NewspaperItem>() {

    override suspend fun load(params: LoadParams<Date>): LoadResult<Date, NewspaperItem> {
        val end = params.key ?: Date()
        val start = Calendar.getInstance().apply { time = end; add(Calendar.DAY_OF_YEAR, -(DAYS - 1)) }.time
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return try {
            val editions = api.getEditions(format.format(start), format.format(end), publicationId, category, true).editions
            val items = editions.map { NewspaperItem(it.id, it.name, it.date, it.imageUrl, it.width, it.height, it.keyIssue) }
            val next = Calendar.getInstance().apply { time = start; add(Calendar.DAY_OF_YEAR, -1) }.time
            LoadResult.Page(items, prevKey = null, nextKey = if (items.isEmpty()) null else next)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Date, NewspaperItem>): Date? = null

    companion object {
        const val DAYS = 30
    }
}
