package app.action

import app.article.EventItem
import kotlinx.coroutines.flow.Flow

interface EventsFlowActions {

    sealed class Params {
        /** The events the article screen handles. */
        data object All : Params()

        /** The navigation events. */
        data object Filtered : Params()
    }

    operator fun invoke(params: Params): Flow<EventItem>
}
