package app.banners

import app.article.AppConfiguration
import app.article.TopicSelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts [AppConfiguration] emissions into a list of available [TopicSelection] entries.
 */
internal class RegionFlowFactory(
    private val source: Flow<AppConfiguration>,
    private val kind: Int,
) : Flow<List<TopicSelection>> {
    override suspend fun collect(upstream: FlowCollector<List<TopicSelection>>) {
        // Kind 0 emits each configuration's region list. Each collect call starts a new
        // collection of source.
        when (kind) {
            0 ->
                source.collect(
                    RegionListMapper(
                        upstream,
                    ),
                )
            // The downloaded-issues kind (DownloadedIssuesCollector) has no caller in this app.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
