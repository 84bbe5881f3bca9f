/*
 * Holds the views of a card with an info block: a root and an inner CardView, an image, two labels
 * and a BreakingPremiumBinding for the breaking and premium labels. The caller supplies every
 * view, and getRoot returns the root card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardInfoBinding implements ViewBinding {
    public final CardView card;
    public final BreakingPremiumBinding infoBlock;
    public final ImageView image;
    public final TextView label;
    public final TextView secondaryLabel;
    public final CardView root;

    public CardInfoBinding(CardView root, BreakingPremiumBinding infoBlock, CardView card, ImageView image, TextView label, TextView secondaryLabel) {
        this.root = root;
        this.infoBlock = infoBlock;
        this.card = card;
        this.image = image;
        this.label = label;
        this.secondaryLabel = secondaryLabel;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
