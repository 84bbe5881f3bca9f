package events

import androidx.lifecycle.SavedStateHandle
import app.article.EventItem
import article.ArticleBlock

/** Reads the JS-bridge events cached under an id, as the dialogs opened by them need them. */
interface EventProvider {
    /** The gallery cached under the "eventId" argument, or null. */
    suspend fun getImageGallery(savedStateHandle: SavedStateHandle): ArticleBlock.ImageGallery?

    suspend fun getEvent(id: Int): EventItem?
}
