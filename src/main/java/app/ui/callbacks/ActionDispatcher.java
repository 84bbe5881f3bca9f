/*
 * One function object whose h works on the stored target in one of three ways, chosen by kind.
 * Kind 0 formats a form error and passes the text to the target as a callback. Kind 1 sets the
 * mini player's play/pause icon from a playing flag. Other kinds register an ObserverCleaner on
 * the lifecycle of the given owner. Every branch returns r_2.a.
 */
package app.ui.callbacks;

import androidx.lifecycle.J_2;
import androidx.lifecycle.y_2;

import c7.r_2;

import db.FragmentViewBindingProperty;

import nl.selsaren.pubble.player.ui.MiniPlayerFragment;

import p7.l_2;

import q7.k_2;

import x7.j_2;

public final class ActionDispatcher implements l_2 {
    // Selects which behaviour this instance provides
    public final int kind;
    /**
     * Its expected type depends on kind: an l_2 callback for 0, a MiniPlayerFragment for 1, or a
     * FragmentViewBindingProperty otherwise.
     */
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object h(Object p1) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    e5.e_2 formError = (e5.e_2) p1;
                    k_2.f("formError", formError);
                    l_2 function1 = (l_2) target;
                    // A null target drops the error silently.
                    if (function1 != null) {
                        // The text has the form "(a) - b", e.g. a of 3 and b of "x" give "(3) -
                        // x".
                        function1.h("(" + formError.a + ") - " + formError.b);
                    }
                    return r_2.a;
                }
            case 1:
                {
                    Boolean isPlaying = (Boolean) p1;
                    j_2<Object>[] delegates = MiniPlayerFragment.propertyDelegates;
                    MiniPlayerFragment fragment = (MiniPlayerFragment) target;
                    k_2.f("this$0", fragment);
                    // True shows the pause icon and false shows the play icon; a null Boolean
                    // throws when it is unboxed.
                    int icon = isPlaying.booleanValue() ? solidam.nedag.R.drawable.pause_circled
                            : solidam.nedag.R.drawable.play_circled;
                    fragment.getBinding20().playPauseButton.setImageResource(icon);
                    return r_2.a;
                }
            default:
                {
                    J_2 lifecycleOwner = (J_2) p1;
                    FragmentViewBindingProperty fragmentViewBindingProperty = (FragmentViewBindingProperty) target;
                    k_2.f("this$0", fragmentViewBindingProperty);
                    // A null owner or a null lifecycle leaves nothing registered.
                    if (lifecycleOwner != null) {
                        y_2 lifecycle = lifecycleOwner.a();
                        if (lifecycle != null) {
                            lifecycle.a(new FragmentViewBindingProperty.ObserverCleaner(fragmentViewBindingProperty));
                        }
                    }
                    return r_2.a;
                }
        }
    }
}
