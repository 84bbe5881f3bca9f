/*
 * Runs a no-argument callback each time the dialog it is registered on is dismissed. Which dialog
 * fired is ignored.
 */
package app.subscription;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Function0 callback;

    public DialogDismissListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Function0 onDismissed = this.callback;
        // Fails before invoking if the callback is null.
        Intrinsics.checkNotNullParameter(onDismissed, "$onDismissed");
        onDismissed.invoke();
    }
}
