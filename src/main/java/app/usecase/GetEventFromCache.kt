/*
 * Looks events up by id in the repository and turns a miss into a failed Result. It also rebuilds
 * a cached image gallery event as an article gallery block.
 */
package app.usecase

import androidx.lifecycle.SavedStateHandle
import app.action.EventFromCacheActions
import app.article.EventItem
import app.article.JsBridgeEvent
import app.repository.EventRepository
import article.ArticleBlock
import events.EventProvider
import nl.selsaren.pubble.domain.exceptions.EventCacheMissException

class GetEventFromCache(
    private val repository: EventRepository
) : EventFromCacheActions, EventProvider {

    /**
     * A null from the repository becomes a failure with EventCacheMissException; for example, a
     * missing id 7 gives a message naming 7.
     */
    override suspend fun invoke(
        action: EventFromCacheActions.Action.Get
    ): Result<EventItem> = repository.getEvent(action.id)
        ?.let { Result.success(it) }
        ?: Result.failure(EventCacheMissException("Could not find cached item for ${action.id}."))

    /**
     * This collapses the Result back to a nullable value, so the exception is dropped and callers
     * only see null.
     */
    override suspend fun getEvent(id: Int): EventItem? = invoke(EventFromCacheActions.Action.Get(id)).getOrNull()

    /** The gallery cached under the dialog's "eventId" argument; a missing id reads as -1. */
    override suspend fun getImageGallery(savedStateHandle: SavedStateHandle): ArticleBlock.ImageGallery? {
        // A cached event that is not an ImageGallery also yields null.
        val gallery = getEvent(savedStateHandle.get<Int>("eventId") ?: -1) as? JsBridgeEvent.ImageGallery ?: return null
        return ArticleBlock.ImageGallery(
            gallery.index,
            gallery.images.map { ArticleBlock.ImageGallery.Image(it.url, it.title, it.description) },
        )
    }
}
