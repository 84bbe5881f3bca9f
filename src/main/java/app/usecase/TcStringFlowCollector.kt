/*
 * Emits true only for a TcString state; null and every other consent state emit false.
 */
package app.usecase

import app.article.ConsentState
import kotlinx.coroutines.flow.FlowCollector

class TcStringFlowCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<ConsentState?> {
    override suspend fun emit(value: ConsentState?) = downstream.emit(value is ConsentState.TcString)
}
