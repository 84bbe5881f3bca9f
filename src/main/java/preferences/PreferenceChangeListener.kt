package preferences

import android.content.SharedPreferences

/**
 * Maps the preferences again into [PreferenceFlow.scope] when a key its filter accepts changes
 * (a null key: the preferences were cleared).
 */
class PreferenceChangeListener<T>(private val flow: PreferenceFlow<T>) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        if (key == null || flow.filter(key)) {
            flow.scope.value = flow.mapper(preferences)
        }
    }
}
