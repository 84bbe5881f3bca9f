/*
 * Binds the support-journalism slide layout, whose FrameLayout root holds a single required image.
 */
package nl.selsaren.pubble.onboarding.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

public final class FragmentSupportJournalismSlideBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView image;

    public FragmentSupportJournalismSlideBinding(FrameLayout root, ImageView image) {
        this.root = root;
        this.image = image;
    }

    /**
     * Only one child is looked up, so a failure here always reports R.id.image. A root that is not
     * a FrameLayout throws ClassCastException on the cast.
     */
    public static FragmentSupportJournalismSlideBinding bind(View view) {
        ImageView image = ViewBindings.findChildViewById(view, R.id.image);
        if (image != null) {
            return new FragmentSupportJournalismSlideBinding((FrameLayout) view, image);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image)));
    }

    /**
     * Returns the declared View type even though the field is a FrameLayout.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
