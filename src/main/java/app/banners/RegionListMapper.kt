package app.banners

import app.article.AppConfiguration
import app.article.TopicSelection
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [AppConfiguration] instances to the list of selectable regions.
 */
internal class RegionListMapper(
    private val upstream: FlowCollector<List<TopicSelection>>,
) : FlowCollector<AppConfiguration> {
    /**
     * Emits the whole regions list for every configuration, including empty lists, without
     * filtering.
     */
    override suspend fun emit(value: AppConfiguration) {
        upstream.emit(value.regionsConfiguration.regions)
    }
}
