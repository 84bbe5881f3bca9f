package app.events

import app.article.EventItem

/** Keeps events under an id, so a navigation argument can carry the id instead of the payload. */
interface TabResolver {
    fun toEventId(item: EventItem): Int

    fun getItem(id: Int): EventItem?
}
