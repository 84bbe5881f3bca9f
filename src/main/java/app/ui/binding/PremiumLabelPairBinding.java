/*
 * Holds two TextViews with firstLabel as the root; PremiumTeaserBinding.bind builds it from a
 * single included TextView, passing that view as both firstLabel and secondLabel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PremiumLabelPairBinding implements ViewBinding {
    public final TextView firstLabel;
    public final TextView secondLabel;

    public PremiumLabelPairBinding(TextView firstLabel, TextView secondLabel) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    public final View getRoot() {
        return this.firstLabel;
    }
}
