/*
 * Wraps a paging source so that the first item of every event becomes a Hero and later items
 * become Previews. It then inserts date separators on the use case's default dispatcher and emits
 * the result.
 */
package app.usecase

import app.article.NewsFeedItem
import app.article.NewspaperItem
import app.paging.LifecycleEvent
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class NewspaperIssuesFlow(
    private val source: Flow<LifecycleEvent<NewspaperItem>>,
    private val useCase: NewspaperIssuesUseCase
) : Flow<LifecycleEvent<NewsFeedItem>> {
    override suspend fun collect(collector: FlowCollector<LifecycleEvent<NewsFeedItem>>) {
        source.collect { event ->
            // The first item of each event becomes the hero, the rest previews
            val mappedEvent = event.let { innerEvent ->
                var isFirst = true
                innerEvent.map {
                    if (isFirst) {
                        isFirst = false
                        NewsFeedItem.Hero(it)
                    } else NewsFeedItem.Preview(it)
                }
            }
            // Only the separator work runs on defaultDispatcher. The emit below happens after
            // withContext returns, back in the collector's context, which Flow requires for
            // emissions.
            val result = withContext(useCase.defaultDispatcher) {
                InsertDateSeparatorsFunction(
                    stateFlow = mappedEvent,
                    separatorFunction = useCase
                )(this)
            }

            collector.emit(result)
        }
    }
}
