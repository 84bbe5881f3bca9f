/*
 * Mirrors SharedPreferences into a read-only StateFlow seeded with mapper's current result; init
 * registers the listener only after every property above is set.
 */
package preferences

import android.content.SharedPreferences

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import source.DataSource

class PreferenceFlow<T>(
    preferences: SharedPreferences,
    val mapper: (SharedPreferences) -> T,
    val filter: (String) -> Boolean
) : DataSource<T> {
    val scope = MutableStateFlow(mapper(preferences))

    override val data: StateFlow<T> = scope.asStateFlow()

    /**
     * Held in a field because SharedPreferences keeps only a weak reference to registered
     * listeners.
     */
    private val listener = PreferenceChangeListener(this)

    init {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }
}
