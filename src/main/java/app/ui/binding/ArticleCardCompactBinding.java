/*
 * Holds the views of a compact article card, which has no separate inner card view; getRoot
 * returns the root CardView, and the nested header and image blocks are reached through their own
 * bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ArticleCardCompactBinding implements ViewBinding {
    public final ImagePairBinding imageBlock;
    public final ImageView image;
    public final TextView label;
    public final CardView root;
    public final PremiumTeaserBinding headerBlock;

    public ArticleCardCompactBinding(CardView root, PremiumTeaserBinding headerBlock, ImagePairBinding imageBlock, ImageView image, TextView label) {
        this.root = root;
        this.headerBlock = headerBlock;
        this.imageBlock = imageBlock;
        this.image = image;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
