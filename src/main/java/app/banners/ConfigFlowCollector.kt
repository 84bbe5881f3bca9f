package app.banners

import app.article.AppConfiguration
import app.article.ConsentScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps an [AppConfiguration] flow to its [ConsentScreenState] representation.
 *
 * The resulting flow emits the cookie wall configuration.
 */
class ConfigFlowCollector(
    private val source: Flow<AppConfiguration>,
) : Flow<ConsentScreenState> {
    /**
     * Forwards the cookieWallConfiguration of every configuration. Repeated values are not
     * filtered out.
     */
    class Collector(
        private val upstream: FlowCollector<ConsentScreenState>,
    ) : FlowCollector<AppConfiguration> {
        override suspend fun emit(value: AppConfiguration) {
            upstream.emit(value.cookieWallConfiguration)
        }
    }

    /**
     * Each collector gets its own collection of source, one state for each upstream configuration.
     */
    override suspend fun collect(upstream: FlowCollector<ConsentScreenState>) {
        source.collect(
            Collector(
                upstream,
            ),
        )
    }
}
