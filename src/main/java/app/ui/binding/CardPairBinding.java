package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Card with one image and two labels, with root and the inner card kept apart. It has the same
 * fields as CardPairTextBinding.
 */
public final class CardPairBinding implements ViewBinding {
    public final CardView card;
    public final ImageView image;
    public final TextView label;
    public final TextView secondaryLabel;
    public final CardView root;

    public CardPairBinding(CardView root, CardView card, ImageView image, TextView label, TextView secondaryLabel) {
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
