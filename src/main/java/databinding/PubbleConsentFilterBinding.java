/*
 * Binds the filter bar's clear icon and its cancel and apply texts from an existing view. bind
 * checks the views in order and throws on the first one that is missing.
 * PubbleConsentFragmentBinding calls bind for its optional filter child.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

/**
 * The close / cancel / apply bar at the top of the consent modal.
 */
public final class PubbleConsentFilterBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView filterClearIV;
    public final TextView filterCancelTV;
    public final TextView filterApplyTV;

    public PubbleConsentFilterBinding(LinearLayout root, ImageView filterClearIV, TextView filterCancelTV, TextView filterApplyTV) {
        this.root = root;
        this.filterClearIV = filterClearIV;
        this.filterCancelTV = filterCancelTV;
        this.filterApplyTV = filterApplyTV;
    }

    public static PubbleConsentFilterBinding bind(View view) {
        // missingId tracks the view being sought. For example, if the clear icon is found but the
        // cancel text is missing, the exception names filterCancelTV.
        int missingId = R.id.filterClearIV;
        ImageView filterClearIV = ViewBindings.findChildViewById(view, R.id.filterClearIV);
        if (filterClearIV != null) {
            missingId = R.id.filterCancelTV;
            TextView filterCancelTV = ViewBindings.findChildViewById(view, R.id.filterCancelTV);
            if (filterCancelTV != null) {
                missingId = R.id.filterApplyTV;
                TextView filterApplyTV = ViewBindings.findChildViewById(view, R.id.filterApplyTV);
                if (filterApplyTV != null) {
                    // The view passed in must be a LinearLayout, or the cast throws
                    // ClassCastException.
                    return new PubbleConsentFilterBinding((LinearLayout) view, filterClearIV, filterCancelTV, filterApplyTV);
                }
            }
        }
        // Reached only after a lookup returned null. The message gives the resource name of the
        // first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
