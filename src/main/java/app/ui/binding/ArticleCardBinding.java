package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Article card whose inner card is a separate CardView from root. titleBlock and imageBlock are
 * nested bindings that are built first and passed in.
 */
public final class ArticleCardBinding implements ViewBinding {
    public final CardView card;
    public final ImagePairBinding imageBlock;
    public final ImageView image;
    public final TextView label;
    public final CardView root;
    public final PremiumTeaserBinding titleBlock;

    public ArticleCardBinding(CardView root, PremiumTeaserBinding titleBlock, ImagePairBinding imageBlock, CardView card, ImageView image, TextView label) {
        this.root = root;
        this.titleBlock = titleBlock;
        this.imageBlock = imageBlock;
        this.card = card;
        this.image = image;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
