/*
 * Wraps a consent-state flow so that collecting it yields, for each upstream state, the
 * cookie-permission header pair or null.
 */
package app.usecase

import app.article.ConsentState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CookiePermissionFlow(private val upstream: Flow<ConsentState?>) : Flow<Pair<String, String>?> {
    override suspend fun collect(collector: FlowCollector<Pair<String, String>?>) =
        upstream.collect(CookiePermissionFlowCollector(collector))
}
