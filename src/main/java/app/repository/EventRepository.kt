/*
 * Bridge calls enter through the handle, open and toggle methods; events exposes the queue as a
 * StateFlow, and getEvent and removeEvent let a consumer find an item by id and drop it.
 */
package app.repository

import app.article.EventItem
import kotlinx.coroutines.flow.StateFlow

/** The JS-bridge events (AppComponent id 45, JsBridgeEventHandler): queued in arrival order. */
interface EventRepository {
    val events: StateFlow<ArrayDeque<EventItem>>

    fun handleNavigation(json: String?)

    fun openGallery(url: String, title: String)

    fun handleTracking(json: String?)

    fun handleConsent(hasAgreedAll: Boolean)

    fun handleTabSelection(tabValue: String?)

    fun toggleVoiceOver(enabled: Boolean)

    /**
     * Nullable: the id may match no queued item.
     */
    fun getEvent(itemId: Int): EventItem?

    fun removeEvent(item: EventItem)

    fun openImageLinkDialog(eventId: String, link: String)
}
