/*
 * Holds two FrameLayout references: frameA serves as the root through getRoot, while frameB is
 * exposed only as a field, with no lookup done here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FramePairBinding implements ViewBinding {
    public final FrameLayout frameA;
    public final FrameLayout frameB;

    public FramePairBinding(FrameLayout frameA, FrameLayout frameB) {
        this.frameA = frameA;
        this.frameB = frameB;
    }

    @Override
    public final View getRoot() {
        return this.frameA;
    }
}
