/*
 * Opens the private SharedPreferences file named after the package plus "_preferences", e.g.
 * "a.b_preferences".
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceUtils {
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }
}
