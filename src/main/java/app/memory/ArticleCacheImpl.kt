package app.memory

import android.util.LruCache
import app.article.EventItem
import app.events.TabResolver

/** The JS-bridge event cache (AppComponent id 46): ids count up, the cache keeps the newest. */
class ArticleCacheImpl(private val cache: LruCache<Int, EventItem>) : TabResolver {
    private var nextId = 0

    @Synchronized
    override fun toEventId(item: EventItem): Int {
        val id = nextId++
        cache.put(id, item)
        return id
    }

    override fun getItem(id: Int): EventItem? = cache.get(id)
}
