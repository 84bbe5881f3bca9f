/*
 * Replaces each incoming page event with value.filter(predicate) before forwarding it to the
 * wrapped collector.
 */
package app.paging

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector<T : Any>(val collector: FlowCollector<PageEvent<T>>, val predicate: suspend (T) -> Boolean) : FlowCollector<PageEvent<T>> {

    override suspend fun emit(value: PageEvent<T>): Unit {
        val item = value.filter(this.predicate)
        return this.collector.emit(item)
    }
}
