package app.filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** A stream of reader events that lets each value through once until it changes. */
open class EventFilterer<T> {
    private val events = MutableSharedFlow<T>(extraBufferCapacity = 64)

    fun emit(event: T) {
        events.tryEmit(event)
    }

    fun flow(): Flow<T> = events.distinctUntilChanged()
}
