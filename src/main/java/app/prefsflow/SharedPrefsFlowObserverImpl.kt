/*
 * Exposes one SharedPreferences value as a flow. Each collection registers its own change listener
 * and emits the current value. It reads the value again whenever one of the serializer's keys
 * changes, until collection ends.
 */
package app.prefsflow

import android.content.SharedPreferences
import app.prefs.SharedPrefsFlowObserver
import app.prefs.SharedPrefsSerializer
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class SharedPrefsFlowObserverImpl<T>(
    private val preferences: SharedPreferences,
    private val defaultValue: (SharedPreferences) -> T,
    private val serializer: SharedPrefsSerializer<T>,
) : SharedPrefsFlowObserver<T> {

    /**
     * A stored value wins; defaultValue is computed only when the serializer reads null.
     */
    private fun current(): T = serializer.read(preferences) ?: defaultValue(preferences)

    override fun observe(): Flow<T> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            // A null key means the preferences were cleared.
            if (key == null || key in serializer.keys) trySend(current())
        }
        // Registered before the first send so that no change is missed; distinctUntilChanged drops
        // any repeat that results.
        preferences.registerOnSharedPreferenceChangeListener(listener)
        send(current())
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()
}
