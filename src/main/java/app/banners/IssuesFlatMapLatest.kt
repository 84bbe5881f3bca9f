/*
 * Wraps an issues Pager so a caller can emit its PagingData into any collector. Each call builds a
 * new Pager, using bufferSize as both the page size and the prefetch distance.
 */
package app.banners

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.article.NewspaperPublication
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits the paged issues of the latest newspaper into the [FlowCollector].
 */
class IssuesFlatMapLatest(
    private val bufferSize: Int,
    private val repository: IssuesRepository,
    private val newspaperId: String,
) {
    suspend operator fun invoke(
        collector: FlowCollector<PagingData<*>>,
        newspaper: NewspaperPublication?,
    ) {
        // Suspends until the pager flow completes or the caller's coroutine is cancelled.
        collector.emitAll(
            Pager(
                config = PagingConfig(pageSize = bufferSize, prefetchDistance = bufferSize),
                pagingSourceFactory = IssuesRequestFactory(repository, newspaper, newspaperId),
            ).flow,
        )
    }
}
