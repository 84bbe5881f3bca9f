/*
 * Maps each Preferences snapshot from the upstream flow to a nullable ReaderTheme. Collection
 * wraps the downstream collector in a private collector, so each upstream emission produces
 * exactly one downstream emission.
 */
package app.datasource

import androidx.datastore.preferences.core.Preferences
import app.article.ReaderTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppPreferenceFlow(
    private val upstream: Flow<Preferences>,
) : Flow<ReaderTheme?> {
    override suspend fun collect(collector: FlowCollector<ReaderTheme?>) {
        upstream.collect(AppPreferenceFlowCollector(collector))
    }

    private class AppPreferenceFlowCollector(
        private val downstream: FlowCollector<ReaderTheme?>,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // If readerThemeKey is absent, null is emitted and fromValue is not called.
            downstream.emit(value[readerThemeKey]?.let { ReaderTheme.fromValue(it) })
        }
    }
}
