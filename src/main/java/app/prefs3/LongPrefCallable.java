/*
 * Reads one long preference each time it is called, returning defaultValue when the key is absent.
 */
package app.prefs3;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class LongPrefCallable implements Callable {
    public final SharedPreferences prefs;
    public final String key;
    public final Long defaultValue;

    public LongPrefCallable(SharedPreferences prefs, String key, Long defaultValue) {
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        // defaultValue is unboxed for getLong, so a null default throws NullPointerException.
        return Long.valueOf(prefs.getLong(this.key, this.defaultValue));
    }
}
