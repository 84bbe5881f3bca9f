/*
 * Binds a teaser header row: bind finds the breaking label, the included premium label and the
 * teaser subtitle under a LinearLayout and builds the binding. ArticleCardBinding uses this
 * binding for its included label row, and getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

public final class PremiumTeaserBinding implements ViewBinding {
    public final TextView label;
    public final LinearLayout layout;
    public final PremiumLabelPairBinding premiumBlock;
    public final TextView secondaryLabel;
    public final LinearLayout root;

    public PremiumTeaserBinding(LinearLayout root, TextView label, PremiumLabelPairBinding premiumBlock, LinearLayout layout, TextView secondaryLabel) {
        this.root = root;
        this.label = label;
        this.premiumBlock = premiumBlock;
        this.layout = layout;
        this.secondaryLabel = secondaryLabel;
    }

    public static PremiumTeaserBinding bind(View view) {
        // missingId follows each lookup, so the thrown message names the first of the three ids
        // that is absent.
        int missingId = R.id.breaking_label;
        TextView breakingLabel = (TextView) ViewBindings.findChildViewById(view, R.id.breaking_label);
        if (breakingLabel != null) {
            missingId = R.id.include_premium_label;
            View premiumLabelView = ViewBindings.findChildViewById(view, R.id.include_premium_label);
            if (premiumLabelView != null) {
                TextView premiumLabel = (TextView) premiumLabelView;
                PremiumLabelPairBinding premiumBlock = new PremiumLabelPairBinding(premiumLabel, premiumLabel);
                // This cast comes before the subtitle lookup, so a view that is not a LinearLayout
                // throws ClassCastException even when the subtitle is missing.
                LinearLayout linearLayout = (LinearLayout) view;
                missingId = R.id.teaser_subtitle;
                TextView teaserSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.teaser_subtitle);
                if (teaserSubtitle != null) {
                    // The same LinearLayout fills both root and layout, and the single premium
                    // TextView fills both slots of the pair.
                    return new PremiumTeaserBinding(linearLayout, breakingLabel, premiumBlock, linearLayout, teaserSubtitle);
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
