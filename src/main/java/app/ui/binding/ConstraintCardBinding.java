/*
 * Holds the views of a card built on a ConstraintLayout: a divider, an image, two labels, and
 * header and image blocks reused from the card bindings. It looks nothing up itself, so every view
 * comes from the constructor's caller, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintCardBinding implements ViewBinding {
    public final View divider;
    public final PremiumTeaserBinding headerBlock;
    public final ImagePairBinding imageBlock;
    public final TextView label;
    public final ImageView image;
    public final TextView secondaryLabel;
    public final ConstraintLayout root;

    public ConstraintCardBinding(ConstraintLayout root, View divider, PremiumTeaserBinding headerBlock, ImagePairBinding imageBlock, TextView label, ImageView image, TextView secondaryLabel) {
        this.root = root;
        this.divider = divider;
        this.headerBlock = headerBlock;
        this.imageBlock = imageBlock;
        this.label = label;
        this.image = image;
        this.secondaryLabel = secondaryLabel;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
