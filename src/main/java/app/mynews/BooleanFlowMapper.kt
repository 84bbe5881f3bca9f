package app.mynews

import app.article.ViewScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits true for each upstream value that is ViewScope.Known (signed in), false otherwise.
class BooleanFlowMapper(private val upstream: Flow<ViewScope>) : Flow<Boolean> {
    class MappingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<ViewScope> {
        override suspend fun emit(value: ViewScope) {
            collector.emit(value is ViewScope.Known)
        }
    }

    /**
     * Each collect starts a fresh collection of upstream. Repeated values are not filtered, so two
     * Known values in a row emit true twice.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MappingCollector(collector))
    }
}
