/*
 * Collects a Preferences flow through one of two collectors, chosen by the constructor's type.
 */
package app.datasource

import androidx.datastore.preferences.core.Preferences
import app.flow.ForwardingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwitchFlow(
    private val upstream: Flow<Preferences>,
    private val type: Int,
) : Flow<Any?> {
    // The type selects which collector maps the upstream values.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Type 0 emits NewspaperPublication values via PreferenceSettingsCollector. Any other
        // value, including negative ones, falls through to ForwardingCollector.
        when (type) {
            0 -> upstream.collect(PreferenceSettingsCollector(collector))
            else -> upstream.collect(ForwardingCollector(collector))
        }
    }
}
