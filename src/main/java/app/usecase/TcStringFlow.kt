/*
 * Wraps a consent-state flow so that collecting it emits, for each upstream state, whether that
 * state is a TC string.
 */
package app.usecase

import app.article.ConsentState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TcStringFlow(private val upstream: Flow<ConsentState?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(TcStringFlowCollector(collector))
}
