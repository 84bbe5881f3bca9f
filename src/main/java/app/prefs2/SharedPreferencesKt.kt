/*
 * Reads a preference whose stored type may differ, converting between string and int when the
 * typed getter throws ClassCastException.
 */
package app.prefs2

import android.content.SharedPreferences
import app.consent.PreferenceKey

internal fun SharedPreferences.getIntPreference(key: PreferenceKey): Int {
    return try {
        getInt(key.name, 0)
    } catch (_: ClassCastException) {
        // A non-numeric stored string makes toInt throw NumberFormatException, which is not caught
        // here.
        getString(key.name, "0")?.toInt() ?: 0
    }
}

internal fun SharedPreferences.getStringPreference(key: PreferenceKey): String {
    return try {
        getString(key.name, "") ?: ""
    } catch (_: ClassCastException) {
        getInt(key.name, 0).toString()
    }
}
