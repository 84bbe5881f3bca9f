/*
 * Replaces each incoming page event with value.map(transform), changing its item type from T to V,
 * and forwards it downstream.
 */
package app.paging

import kotlinx.coroutines.flow.FlowCollector

class MappingCollector<T : Any, V : Any>(val collector: FlowCollector<PageEvent<V>>, val transform: suspend (T) -> V) : FlowCollector<PageEvent<T>> {

    override suspend fun emit(value: PageEvent<T>): Unit {
        val item = value.map(this.transform)
        return this.collector.emit(item)
    }
}
