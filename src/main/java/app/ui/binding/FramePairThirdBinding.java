/*
 * Keeps two FrameLayouts supplied by its caller; getRoot hands back frameA, and frameB is
 * available only as a public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FramePairThirdBinding implements ViewBinding {
    public final FrameLayout frameA;
    public final FrameLayout frameB;

    public FramePairThirdBinding(FrameLayout frameA, FrameLayout frameB) {
        this.frameA = frameA;
        this.frameB = frameB;
    }

    @Override
    public final View getRoot() {
        return this.frameA;
    }
}
