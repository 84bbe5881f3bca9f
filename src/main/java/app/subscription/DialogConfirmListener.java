/*
 * Runs a no-argument callback for a click on any button of the dialog it is registered on. The
 * button index is ignored.
 */
package app.subscription;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final Function0 callback;

    public DialogConfirmListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Function0 onConfirmation = this.callback;
        // Fails before invoking if the callback is null.
        Intrinsics.checkNotNullParameter(onConfirmation, "$onConfirmation");
        onConfirmation.invoke();
    }
}
