/*
 * Forwards a dialog click's which value to a one-argument callback.
 */
package app.subscription;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DialogSelectionListener implements DialogInterface.OnClickListener {
    public final Function1 listener;

    public DialogSelectionListener(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Function1 onSelection = this.listener;
        Intrinsics.checkNotNullParameter(onSelection, "$onSelection");
        // which is boxed to Integer. For list items it is the item position; for standard buttons
        // it is a negative BUTTON_ constant.
        onSelection.invoke(which);
    }
}
