package app.coroutines

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.StateFlow

// Like a StateFlow it never suspends a writer: a full buffer drops its oldest value, so add's
// tryEmit always succeeds.
/** StateFlow implementation that accepts an increment function for the latest value, with concurrency control. */
class CounterStateFlow(replay: Int, extraBufferCapacity: Int) :
    SharedFlowImpl<Int>(replay, extraBufferCapacity, BufferOverflow.DROP_OLDEST), StateFlow<Int> {
    override val value: Int
        get() = synchronized(this) {
            // The mask only works for a power-of-two buffer size. The last value sits at head +
            // bufferSize - 1, e.g. head 5, bufferSize 3, size 8 gives slot 7.
            val mask = buffer!!.size - 1
            buffer!![(replayIndex + (head + bufferSize - replayIndex).toInt() - 1).toInt() and mask] as Int
        }

    // Emits the latest value increased by i
    fun add(i: Int) {
        // The read and the emit share one lock, so two concurrent add calls cannot both read the
        // same last value.
        synchronized(this) {
            val mask = buffer!!.size - 1
            val k = (replayIndex + (head + bufferSize - replayIndex).toInt() - 1).toInt()
            val lastElement = buffer!![k and mask] as Int
            tryEmit(lastElement + i)
        }
    }
}
