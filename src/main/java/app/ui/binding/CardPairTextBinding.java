/*
 * Holds a card's views in the same shape as CardPairBinding but has no inflate or bind, so whoever
 * constructs it supplies the root card, inner card, image and both labels; getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardPairTextBinding implements ViewBinding {
    public final CardView card;
    public final ImageView image;
    public final TextView label;
    public final TextView secondaryLabel;
    public final CardView root;

    public CardPairTextBinding(CardView root, CardView card, ImageView image, TextView label, TextView secondaryLabel) {
        this.root = root;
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
