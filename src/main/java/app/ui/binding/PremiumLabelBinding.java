/*
 * Holds a root TextView and a second label; BreakingPremiumBinding.bind passes the same included
 * TextView as both, so the two fields may be one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PremiumLabelBinding implements ViewBinding {
    public final TextView root;
    public final TextView secondLabel;

    public PremiumLabelBinding(TextView root, TextView secondLabel) {
        this.root = root;
        this.secondLabel = secondLabel;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
