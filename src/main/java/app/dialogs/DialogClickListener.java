/*
 * Routes a view click by an integer mode. Mode 0 closes an image gallery dialog, and any other
 * mode hands the clicked view to a stored function.
 */
package app.dialogs;

import android.view.View;

import nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    // 0 dismisses the gallery dialog, any other value forwards the click to a Function1.
    public final int type;
    /**
     * Its runtime type must match type: an ImageGalleryDialogFragment for 0, otherwise a Function1
     * that accepts a View.
     */
    public final Object target;

    public DialogClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                // A target of any other class throws ClassCastException here.
                ImageGalleryDialogFragment fragment = (ImageGalleryDialogFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            default:
                ((Function1) target).invoke(view);
        }

    }
}
