/*
 * Wraps a ConstraintLayout root and one ImageView; getRoot returns the layout, and the image is
 * reached only through its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImageBinding implements ViewBinding {
    public final ImageView image;
    public final ConstraintLayout root;

    public ConstraintImageBinding(ConstraintLayout constraintLayout, ImageView imageView) {
        this.root = constraintLayout;
        this.image = imageView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
