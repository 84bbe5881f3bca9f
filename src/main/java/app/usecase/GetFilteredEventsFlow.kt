package app.usecase

import app.article.Article
import app.article.ArticleEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same as GetEventsFlow, but passes Closed, Read, Opened, Shared and Saved events instead of Shown
 * and Hidden.
 */
open class GetFilteredEventsFlow(
    private val events: Flow<List<Article?>>,
    private val factory: EventsFlowFactory
) : Flow<Article?> {
    override suspend fun collect(collector: FlowCollector<Article?>) {
        events.collect(FilteredEventsCollector(collector, factory))
    }

    internal class FilteredEventsCollector(
        private val collector: FlowCollector<Article?>,
        private val factory: EventsFlowFactory
    ) : FlowCollector<List<Article?>> {
        /**
         * An empty list, a null first item or any other event type still emits null downstream.
         */
        override suspend fun emit(value: List<Article?>) {
            // Only the first event counts; a matching one is cached before it is emitted
            val event = value.firstOrNull()?.let(filter)
            event?.let { factory.repository.cacheEvent(it) }
            collector.emit(event)
        }

        private val filter: (Article) -> Article?
            get() = {
                it.takeIf {
                    it is ArticleEvent.Closed || it is ArticleEvent.Read || it is ArticleEvent.Opened ||
                        it is ArticleEvent.Shared || it is ArticleEvent.Saved
                }
            }
    }
}
