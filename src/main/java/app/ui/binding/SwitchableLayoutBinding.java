/*
 * Serves two layouts with one type: one constructor takes a LinearLayout with a label and two
 * views, the other a ConstraintLayout with two images and a label. Each constructor fixes kind,
 * which getRoot uses to cast the layout back to its real type.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchableLayoutBinding implements ViewBinding {
    // 0: the layout is a LinearLayout, 1: a ConstraintLayout
    public final int kind;
    public final TextView label;
    public final ViewGroup layout;
    public final View firstView;
    public final View secondView;

    public SwitchableLayoutBinding(LinearLayout layout, TextView label, View firstView, View secondView) {
        this.kind = 0;
        this.layout = layout;
        this.label = label;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * The parameter order differs from the LinearLayout constructor: here the two images come
     * before the label.
     */
    public SwitchableLayoutBinding(ConstraintLayout layout, ImageView firstView, ImageView secondView, TextView label) {
        this.kind = 1;
        this.layout = layout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        // kind is final and set only by the two constructors, so this cast always matches the
        // stored layout.
        switch (this.kind) {
            case 0:
                return (LinearLayout) this.layout;
            default:
                return (ConstraintLayout) this.layout;
        }
    }
}
