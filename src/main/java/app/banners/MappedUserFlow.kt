/*
 * Turns each emitted user into a ViewScope: Known for a present user, Anonymous carrying the
 * config's region-selector flag for null. Every collector collects the source anew.
 */
package app.banners

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.article.ApplicationDetails
import app.article.User
import app.article.ViewScope

class MappedUserFlow(
    private val source: Flow<User?>,
    private val config: ApplicationDetails,
) : Flow<ViewScope> {

    override suspend fun collect(collector: FlowCollector<ViewScope>) {
        source.collect {
            val viewScope = when  {
                it != null -> ViewScope.Known(it)
                else -> ViewScope.Anonymous(
                    config.showRegionSelectorNewsfeed
                )
            }

            collector.emit(viewScope)
        }
    }
}
