package app.usecase

import app.article.EventItem
import app.article.JsBridgeEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same as GetEventsFlow, but passes the navigation events (Navigation, PageByPath, Article,
 * TabSelection, Consent) instead of Tracking and VoiceOver.
 */
open class GetFilteredEventsFlow(
    private val events: Flow<List<EventItem?>>,
    private val factory: EventsFlowFactory
) : Flow<EventItem?> {
    override suspend fun collect(collector: FlowCollector<EventItem?>) {
        events.collect(FilteredEventsCollector(collector, factory))
    }

    internal class FilteredEventsCollector(
        private val collector: FlowCollector<EventItem?>,
        private val factory: EventsFlowFactory
    ) : FlowCollector<List<EventItem?>> {
        /**
         * An empty list, a null first item or any other event type still emits null downstream.
         */
        override suspend fun emit(value: List<EventItem?>) {
            // Only the first event counts; a matching one is cached before it is emitted
            val event = value.firstOrNull()?.let(filter)
            event?.let { factory.repository.removeEvent(it) }
            collector.emit(event)
        }

        private val filter: (EventItem) -> EventItem?
            get() = {
                it.takeIf {
                    it is JsBridgeEvent.Navigation || it is JsBridgeEvent.PageByPath || it is JsBridgeEvent.Article ||
                        it is JsBridgeEvent.TabSelection || it is JsBridgeEvent.Consent
                }
            }
    }
}
