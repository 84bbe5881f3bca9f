/*
 * Binds the consent screen: a title, a description, a list of consents and an optional filter bar.
 * The filter is looked up first and bound only if it is present. The other three views are
 * required and checked in order, and the first missing one is named in the exception.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

public final class PubbleConsentFragmentBinding implements ViewBinding {
    public final LinearLayout root;
    /** Absent from layouts without the action bar. */
    @Nullable
    public final PubbleConsentFilterBinding filter;
    public final TextView titleTV;
    public final TextView descriptionTV;
    public final RecyclerView consentsRV;

    public PubbleConsentFragmentBinding(LinearLayout root, @Nullable PubbleConsentFilterBinding filter, TextView titleTV, TextView descriptionTV, RecyclerView consentsRV) {
        this.root = root;
        this.filter = filter;
        this.titleTV = titleTV;
        this.descriptionTV = descriptionTV;
        this.consentsRV = consentsRV;
    }

    public static PubbleConsentFragmentBinding bind(View view) {
        View filterView = ViewBindings.findChildViewById(view, R.id.filter);
        // If there is no filter view, the filter field is null. If the filter view is present but
        // lacks one of its own children, PubbleConsentFilterBinding.bind throws before any
        // required view here is checked.
        PubbleConsentFilterBinding filter = filterView != null ? PubbleConsentFilterBinding.bind(filterView) : null;
        // missingId tracks the required view being sought. For example, if titleTV is found but
        // descriptionTV is missing, the exception names descriptionTV.
        int missingId = R.id.titleTV;
        TextView titleTV = ViewBindings.findChildViewById(view, R.id.titleTV);
        if (titleTV != null) {
            missingId = R.id.descriptionTV;
            TextView descriptionTV = ViewBindings.findChildViewById(view, R.id.descriptionTV);
            if (descriptionTV != null) {
                missingId = R.id.consentsRV;
                RecyclerView consentsRV = ViewBindings.findChildViewById(view, R.id.consentsRV);
                if (consentsRV != null) {
                    // The view passed in must be a LinearLayout, or the cast throws
                    // ClassCastException.
                    return new PubbleConsentFragmentBinding((LinearLayout) view, filter, titleTV, descriptionTV, consentsRV);
                }
            }
        }
        // Reached only when a required lookup returned null. A missing filter never leads here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
