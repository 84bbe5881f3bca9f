/*
 * Casts an untyped object to OnBackInvokedCallback; other objects throw ClassCastException.
 */
package app.subscription;

import android.window.OnBackInvokedCallback;

public final class BackCallbackCompat {

    public static OnBackInvokedCallback toBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }
}
