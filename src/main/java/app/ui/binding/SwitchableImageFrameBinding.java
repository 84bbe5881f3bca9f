/*
 * Binding whose root is an ImageView or a FrameLayout, depending on the kind value the caller
 * supplies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class SwitchableImageFrameBinding implements ViewBinding {
    // 0: the root is an ImageView, otherwise a FrameLayout
    public final int kind;
    public final View root;
    public final View secondView;

    public SwitchableImageFrameBinding(View root, View secondView, int kind) {
        this.kind = kind;
        this.root = root;
        this.secondView = secondView;
    }

    @Override
    public final View getRoot() {
        // Only 0 selects the ImageView cast and any other value casts to FrameLayout, so a kind
        // that disagrees with the root throws ClassCastException.
        switch (this.kind) {
            case 0:
                return (ImageView) this.root;
            default:
                return (FrameLayout) this.root;
        }
    }
}
