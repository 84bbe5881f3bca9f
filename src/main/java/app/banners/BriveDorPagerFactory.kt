/*
 * Builds a paged flow of advertisements for one source filter, keyword and date range. Pager calls
 * the factory lambda each time it needs a new paging source, such as after invalidation, so every
 * BriveDorPagingSource gets the same captured arguments.
 */
package app.banners

import kotlinx.coroutines.flow.Flow
import api.ApiService
import app.article.AdvertisementItem
import app.article.ArticleSource
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.repository.AdStore
import java.util.Date

class BriveDorPagerFactory(
    private val apiService: ApiService
) : AdStore {
    
    override fun createPagingFlow(
        filter: ArticleSource?,
        query: String,
        startDate: Date?,
        endDate: Date?
    ): Flow<PagingData<AdvertisementItem>> {
        // With Paging 3 defaults the first load asks for three pages (30 items), and later loads
        // start once the reader is within 10 items of either loaded edge.
        val config = PagingConfig(
            pageSize = 10,
            prefetchDistance = 10
        )
        
        val pager = Pager(
            config = config,
            pagingSourceFactory = {
                BriveDorPagingSource(
                    apiService = apiService,
                    query = query,
                    filter = filter,
                    startDate = startDate,
                    endDate = endDate
                )
            }
        )
        
        return pager.flow
    }
}
