package app.usecase

import app.action.EventFromCacheActions
import app.article.Article
import app.repository.EventRepository
import nl.selsaren.pubble.domain.exceptions.EventCacheMissException

class GetEventFromCache(
    private val repository: EventRepository
) : EventFromCacheActions {

    /**
     * A null from the repository counts as a cache miss and comes back as a failed Result, not an
     * exception.
     */
    override suspend fun invoke(
        action: EventFromCacheActions.Action.Get
    ): Result<Article> = repository.getEvent(action.id)
        ?.let { Result.success(it) }
        ?: Result.failure(EventCacheMissException("Could not find cached item for ${action.id}."))
}
