/*
 * Picks, from params, a flow over the repository's event lists that passes on the first event of a
 * list only when it is of the chosen kinds.
 */
package app.usecase

import app.action.EventsFlowActions
import app.article.EventItem
import app.repository.EventRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class EventsFlowFactory(
    internal val repository: EventRepository
) : EventsFlowActions {

    /**
     * Passing this lets the collectors reach repository and remove each event they pass on. A list
     * that is empty or starts with a non-matching event yields null, which filterNotNull drops.
     */
    override operator fun invoke(params: EventsFlowActions.Params): Flow<EventItem> = when (params) {
        EventsFlowActions.Params.All -> GetEventsFlow(repository.events, this)
        EventsFlowActions.Params.Filtered -> GetFilteredEventsFlow(repository.events, this)
    }.filterNotNull()
}
