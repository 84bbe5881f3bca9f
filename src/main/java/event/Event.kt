package event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * A one-shot value: its content is handed out once, so an observer that comes back (e.g. after a
 * configuration change) does not act on it again.
 */
class Event<out T>(private val content: T, hasBeenHandled: Boolean = false) {

    var hasBeenHandled = hasBeenHandled
        private set

    /** The content, whether handed out or not. */
    val value: T get() = content

    /** Runs [block] with the content unless it was handed out before. */
    fun handle(block: (T) -> Unit) {
        if (hasBeenHandled) return
        hasBeenHandled = true
        block(content)
    }
}

/** Observes only the events not handled yet and hands their content to [onEvent]. */
fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) {
    observe(owner) { event -> event?.handle(onEvent) }
}
