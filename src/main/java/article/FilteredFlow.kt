/*
 * Wraps an upstream flow of untyped values and passes on only those that are
 * WebResourceContent.WebLoadRequest, silently dropping every other value.
 */
package article

import app.article.WebResourceContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                if (value is WebResourceContent.WebLoadRequest) {
                    collector.emit(value)
                }
            }
        })
    }
}
