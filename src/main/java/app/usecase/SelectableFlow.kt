/*
 * Chooses the transformation by kind: 0 routes collected values through BottomMenuCollector, and
 * any other value through SelectableCollector.
 */
package app.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.selection.SelectableCollector

class SelectableFlow(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        0 -> upstream.collect(BottomMenuCollector(collector))
        else -> upstream.collect(SelectableCollector(collector))
    }
}
