/*
 * Keeps one SharedPreferences for the process. Calls after the first return it whatever context
 * they pass.
 */
package app.prefs3;

import android.content.Context;
import android.content.SharedPreferences;

import callables.CallableRunner;

/**
 * Lazily loads and caches the SDK flag preferences.
 */
public final class SdkPreferences {

    public static SharedPreferences prefs;

    public static SharedPreferences getSdkPrefs(Context context) throws Exception {
        SharedPreferences result;
        synchronized(SharedPreferences.class) {
            if (SdkPreferences.prefs == null) {
                // The first call opens the file through SdkPrefsCallable type 0. If run throws,
                // prefs stays null and the next call tries again.
                SdkPreferences.prefs = (SharedPreferences) CallableRunner.run(new SdkPrefsCallable(0, context));
            }

            result = SdkPreferences.prefs;
        }

        return result;
    }

}
