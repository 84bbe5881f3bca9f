package app.repository

import androidx.paging.PagingData
import app.article.AdvertisementItem
import app.article.ArticleSource
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * Pages web advertisements of one source, filtered by a search text and a date range.
 */
interface AdStore {
    fun createPagingFlow(
        filter: ArticleSource?,
        query: String,
        startDate: Date?,
        endDate: Date?,
    ): Flow<PagingData<AdvertisementItem>>
}
