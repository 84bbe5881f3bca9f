/*
 * Maps each upstream Preferences snapshot to a nullable TopicSelection through a private
 * collector, emitting once per snapshot.
 */
package app.datasource

import androidx.datastore.preferences.core.Preferences
import app.article.TopicSelection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsFlow(
    private val upstream: Flow<Preferences>,
) : Flow<TopicSelection?> {
    override suspend fun collect(collector: FlowCollector<TopicSelection?>) {
        upstream.collect(SettingsFlowCollector(collector))
    }

    private class SettingsFlowCollector(
        private val downstream: FlowCollector<TopicSelection?>,
    ) : FlowCollector<Preferences> {
        /**
         * A selection is emitted only when both topicIdKey and topicNameKey are set; category is
         * optional. For example, an id with no name emits null, while an id and name with no
         * category emit a TopicSelection whose category is null.
         */
        override suspend fun emit(value: Preferences) {
            val id = value[topicIdKey]
            downstream.emit(
                id?.let { resolvedId ->
                    value[topicNameKey]?.let { name ->
                        TopicSelection(
                            id = resolvedId,
                            name = name,
                            category = value[topicCategoryKey],
                        )
                    }
                },
            )
        }
    }
}
