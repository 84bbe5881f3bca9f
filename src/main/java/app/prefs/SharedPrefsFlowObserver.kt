package app.prefs

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow

/**
 * A value kept in SharedPreferences, as a flow that emits it now and after every change.
 */
interface SharedPrefsFlowObserver<T> {
    fun observe(): Flow<T>
}

/**
 * Reads one value from the SharedPreferences [keys]; null when it is not stored.
 */
interface SharedPrefsSerializer<T> {
    val keys: Set<String>

    fun read(preferences: SharedPreferences): T?
}
