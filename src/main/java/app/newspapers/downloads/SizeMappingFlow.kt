/*
 * Re-emits the size of each set the StateFlow publishes. Since a StateFlow never completes,
 * collecting this flow only ends by cancellation.
 */
package app.newspapers.downloads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class SizeMappingFlow(
    private val receiver: StateFlow<Set<*>>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        receiver.collect(object : FlowCollector<Set<*>> {
            override suspend fun emit(value: Set<*>) {
                collector.emit(value.size)
            }
        })
    }
}
