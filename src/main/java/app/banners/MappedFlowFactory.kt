/*
 * Turns a flow of AppConfiguration into a flow of ApiConfiguration, and picks the collector by
 * kind each time collect runs. Kind 0 maps through ConfigurationFieldMapper, and every other kind
 * passes the values to RegisterCollector.
 */
package app.banners

import app.article.ApiConfiguration
import app.article.AppConfiguration
import app.register.RegisterCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlowFactory(
    private val source: Flow<AppConfiguration>,
    private val kind: Int,
) : Flow<ApiConfiguration> {
    override suspend fun collect(upstream: FlowCollector<ApiConfiguration>) {
        // Each collect call starts a new collection of source.
        when (kind) {
            0 ->
                source.collect(
                    ConfigurationFieldMapper(
                        upstream,
                    ),
                )
            else ->
                source.collect(
                    RegisterCollector(
                        upstream,
                    ),
                )
        }
    }
}
