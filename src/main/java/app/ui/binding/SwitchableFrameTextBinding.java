/*
 * Binding whose root is either a FrameLayout or a TextView, chosen by the kind value the caller
 * passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SwitchableFrameTextBinding implements ViewBinding {
    // 0: the root is a FrameLayout, otherwise a TextView
    public final int kind;
    public final View root;
    public final View secondView;

    public SwitchableFrameTextBinding(View root, View secondView, int kind) {
        this.kind = kind;
        this.root = root;
        this.secondView = secondView;
    }

    @Override
    public final View getRoot() {
        // Every kind other than 0 takes the TextView cast, so a kind that does not match the real
        // root type throws ClassCastException here.
        switch (this.kind) {
            case 0:
                return (FrameLayout) this.root;
            default:
                return (TextView) this.root;
        }
    }
}
