/*
 * Binds the font-scale dialog layout: a LinearLayout root with three LinearLayout children found
 * under font_scale_large, font_scale_medium and font_scale_small. inflate creates the layout and
 * hands it to bind, which checks the three children in that order and throws naming the first one
 * it cannot find.
 */
package nl.selsaren.pubble.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

public final class DialogScaleFontsBinding implements ViewBinding {
    public final LinearLayout fontScaleLarge;
    public final LinearLayout fontScaleMedium;
    public final LinearLayout fontScaleSmall;
    public final LinearLayout root;

    public DialogScaleFontsBinding(LinearLayout root, LinearLayout fontScaleLarge, LinearLayout fontScaleMedium, LinearLayout fontScaleSmall) {
        this.root = root;
        this.fontScaleLarge = fontScaleLarge;
        this.fontScaleMedium = fontScaleMedium;
        this.fontScaleSmall = fontScaleSmall;
    }

    public static DialogScaleFontsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; addView below attaches the view at most once.
        View root = inflater.inflate(R.layout.dialog_scale_fonts, parent, false);
        // A null parent combined with a true flag fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogScaleFontsBinding bind(View view) {
        // Example: if only font_scale_small is absent, the first two checks pass, missingId
        // becomes font_scale_small, and the message names it.
        int missingId = R.id.font_scale_large;
        LinearLayout fontScaleLarge = ViewBindings.findChildViewById(view, R.id.font_scale_large);
        if (fontScaleLarge != null) {
            missingId = R.id.font_scale_medium;
            LinearLayout fontScaleMedium = ViewBindings.findChildViewById(view, R.id.font_scale_medium);
            if (fontScaleMedium != null) {
                missingId = R.id.font_scale_small;
                LinearLayout fontScaleSmall = ViewBindings.findChildViewById(view, R.id.font_scale_small);
                if (fontScaleSmall != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    return new DialogScaleFontsBinding((LinearLayout) view, fontScaleLarge, fontScaleMedium, fontScaleSmall);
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
