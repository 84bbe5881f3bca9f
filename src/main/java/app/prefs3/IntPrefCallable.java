/*
 * Reads one int preference each time it is called, returning defaultValue when the key is absent.
 */
package app.prefs3;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class IntPrefCallable implements Callable {
    public final SharedPreferences prefs;
    public final String key;
    public final Integer defaultValue;

    public IntPrefCallable(SharedPreferences prefs, String key, Integer defaultValue) {
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        // defaultValue is unboxed for getInt, so a null default throws NullPointerException.
        return Integer.valueOf(this.prefs.getInt(this.key, this.defaultValue));
    }
}
