/*
 * Binds a row holding a breaking label and an included premium label: bind looks both up under the
 * given view and builds the binding, and getRoot returns that view as a LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

public final class BreakingPremiumBinding implements ViewBinding {
    public final TextView label;
    public final PremiumLabelBinding premiumBlock;
    public final LinearLayout root;

    public BreakingPremiumBinding(LinearLayout root, TextView label, PremiumLabelBinding premiumBlock) {
        this.root = root;
        this.label = label;
        this.premiumBlock = premiumBlock;
    }

    public static BreakingPremiumBinding bind(View view) {
        // missingId tracks the lookup in progress, so the thrown message names the first of the
        // two ids not found.
        int missingId = R.id.breaking_label;
        TextView breakingLabel = (TextView) ViewBindings.findChildViewById(view, R.id.breaking_label);
        if (breakingLabel != null) {
            missingId = R.id.include_premium_label;
            View premiumLabelView = ViewBindings.findChildViewById(view, R.id.include_premium_label);
            if (premiumLabelView != null) {
                // The included view is cast to TextView and passed as both fields of
                // PremiumLabelBinding; a non-TextView include or a non-LinearLayout view throws
                // ClassCastException.
                TextView premiumLabel = (TextView) premiumLabelView;
                return new BreakingPremiumBinding((LinearLayout) view, breakingLabel, new PremiumLabelBinding(premiumLabel, premiumLabel));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
