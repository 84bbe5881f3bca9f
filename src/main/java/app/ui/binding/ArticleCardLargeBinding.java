/*
 * Holds the views of a large article card: a root CardView, an inner card, an image and two
 * labels, plus nested info and image blocks. Nothing here looks views up, so the constructor's
 * caller supplies each one; getRoot returns the root card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ArticleCardLargeBinding implements ViewBinding {
    public final CardView card;
    public final BreakingPremiumBinding infoBlock;
    public final ImagePairBinding imageBlock;
    public final ImageView image;
    public final TextView label;
    public final TextView secondaryLabel;
    public final CardView root;

    public ArticleCardLargeBinding(CardView root, BreakingPremiumBinding infoBlock, ImagePairBinding imageBlock, CardView card, ImageView image, TextView label, TextView secondaryLabel) {
        this.root = root;
        this.infoBlock = infoBlock;
        this.imageBlock = imageBlock;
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
