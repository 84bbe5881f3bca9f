package app.usecase

import app.article.Article
import app.article.ArticleEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each list from events to at most one Shown or Hidden article, or to null.
 */
open class GetEventsFlow(
    private val events: Flow<List<Article?>>,
    private val factory: EventsFlowFactory
) : Flow<Article?> {
    override suspend fun collect(collector: FlowCollector<Article?>) {
        events.collect(EventsFlowCollector(collector, factory))
    }

    internal class EventsFlowCollector(
        private val collector: FlowCollector<Article?>,
        private val factory: EventsFlowFactory
    ) : FlowCollector<List<Article?>> {
        /**
         * An empty list, a null first item or a first item of another type all emit null.
         */
        override suspend fun emit(value: List<Article?>) {
            // Only the first event counts; a matching one is cached before it is emitted
            val event = value.firstOrNull()?.let(filter)
            event?.let { factory.repository.cacheEvent(it) }
            collector.emit(event)
        }

        private val filter: (Article) -> Article?
            get() = {
                it.takeIf { it is ArticleEvent.Shown || it is ArticleEvent.Hidden }
            }
    }
}
