package app.usecase

import app.article.EventItem
import app.article.JsBridgeEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each list from events to at most one Tracking or VoiceOver event (for the article), or to null.
 */
open class GetEventsFlow(
    private val events: Flow<List<EventItem?>>,
    private val factory: EventsFlowFactory
) : Flow<EventItem?> {
    override suspend fun collect(collector: FlowCollector<EventItem?>) {
        events.collect(EventsFlowCollector(collector, factory))
    }

    internal class EventsFlowCollector(
        private val collector: FlowCollector<EventItem?>,
        private val factory: EventsFlowFactory
    ) : FlowCollector<List<EventItem?>> {
        /**
         * An empty list, a null first item or a first item of another type all emit null.
         */
        override suspend fun emit(value: List<EventItem?>) {
            // Only the first event counts; a matching one is cached before it is emitted
            val event = value.firstOrNull()?.let(filter)
            event?.let { factory.repository.removeEvent(it) }
            collector.emit(event)
        }

        private val filter: (EventItem) -> EventItem?
            get() = {
                it.takeIf { it is JsBridgeEvent.Tracking || it is JsBridgeEvent.VoiceOver }
            }
    }
}
