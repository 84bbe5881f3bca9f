/*
 * Wraps each downstream collector in a new FilteringCollector when collection starts, so every
 * event from upstream is filtered with the predicate, separately for each collection.
 */
package app.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class FilteringFlow<T : Any>(val upstream: Flow<PageEvent<T>>, val predicate: suspend (T) -> Boolean) : Flow<PageEvent<T>> {
    public override suspend fun collect(collector: FlowCollector<PageEvent<T>>) {
        val collectorWrapper = FilteringCollector<T>(collector, this.predicate)

        this.upstream.collect(collectorWrapper)
    }
}
