/*
 * Reads one boolean preference each time it is called, returning defaultValue when the key is
 * absent.
 */
package app.prefs3;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class BooleanPrefCallable implements Callable {
    public final SharedPreferences prefs;
    public final String key;
    public final Boolean defaultValue;

    public BooleanPrefCallable(SharedPreferences prefs, String key, Boolean defaultValue) {
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        // defaultValue is unboxed for getBoolean, so a null default throws NullPointerException.
        return Boolean.valueOf(this.prefs.getBoolean(this.key, this.defaultValue));
    }
}
