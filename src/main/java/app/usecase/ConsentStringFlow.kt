/*
 * Wraps a consent-state flow so that each collected state passes through
 * ConsentStringFlowCollector, yielding a key=value consent string or null.
 */
package app.usecase

import app.article.ConsentState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConsentStringFlow(private val upstream: Flow<ConsentState?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) =
        upstream.collect(ConsentStringFlowCollector(collector))
}
