/*
 * Serves two callback roles with one stored target. As an insets listener it delegates to a
 * Function2, and as a dispatcher callback it passes a PlayerState's info to each listener. Which
 * role works depends on the target's runtime type.
 */
package app.dialogs;

import viewcompat.InsetsCompat;
import viewcompat.InsetsListener;

import android.view.View;

import listeners.ListenerDispatcher;

import media.PlayerState;

import nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogFragment;

import functions.Function2;

import intrinsics.Intrinsics;

import reflect.KProperty;

public final class InsetsListenerAdapter implements InsetsListener, ListenerDispatcher.Callback {
    public final Object target;

    public InsetsListenerAdapter(Object target) {
        this.target = target;
    }

    @Override
    public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        KProperty[] properties = ImageGalleryDialogFragment.VIEW_BINDING_PROPERTIES;
        Function2 function = (Function2) this.target;
        Intrinsics.f("$tmp0", function);
        Intrinsics.f("p0", view);
        // The function's result is returned as the applied insets, so it must produce an
        // InsetsCompat.
        return (InsetsCompat) function.invoke(view, insets);
    }

    /**
     * The target must be a PlayerState, and the listener must be of the cast player type.
     */
    @Override
    public void onResult(Object listener) {
        ((com.google.android.exoplayer2.w_2.c_2) listener).H(((PlayerState) this.target).info);
    }
}
