/*
 * Passes each value to the wrapped collector, suspending until that collector's emit returns.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands every value on unchanged.
 */
class ForwardingCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value)
    }
}
