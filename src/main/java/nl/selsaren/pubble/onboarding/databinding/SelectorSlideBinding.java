/*
 * Binds the selector slide layout: a LinearLayout root with a button, an image and a title. bind,
 * the only factory here, takes a root inflated elsewhere and returns a binding only when all three
 * children are found.
 */
package nl.selsaren.pubble.onboarding.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

public final class SelectorSlideBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind, so the slide's root must be a LinearLayout.
     */
    public final LinearLayout root;
    public final Button button;
    public final ImageView image;
    public final TextView title;

    public SelectorSlideBinding(LinearLayout root, Button button, ImageView image, TextView title) {
        this.root = root;
        this.button = button;
        this.image = image;
        this.title = title;
    }

    /**
     * missingId moves ahead of each lookup, so the exception names the first absent view in the
     * order button, image, title. For example, a found button with a missing image reports
     * R.id.image.
     */
    public static SelectorSlideBinding bind(View view) {
        int missingId = R.id.button;
        Button button = ViewBindings.findChildViewById(view, R.id.button);
        if (button != null) {
            missingId = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, R.id.image);
            if (image != null) {
                missingId = R.id.title;
                TextView title = ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                    return new SelectorSlideBinding((LinearLayout) view, button, image, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
