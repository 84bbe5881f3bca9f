/*
 * Pairs two FrameLayouts, with getRoot returning frameA; frameB is reached only through its field,
 * and nothing here checks how the two relate.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FramePairAltBinding implements ViewBinding {
    public final FrameLayout frameA;
    public final FrameLayout frameB;

    public FramePairAltBinding(FrameLayout frameA, FrameLayout frameB) {
        this.frameA = frameA;
        this.frameB = frameB;
    }

    @Override
    public final View getRoot() {
        return this.frameA;
    }
}
