package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One image of a newspaper article (layout item_newspaper_article_image_item); its adapter
 * inflates the layout and looks the image up itself.
 */
public final class ItemNewspaperArticleImageItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView articleImageView;

    public ItemNewspaperArticleImageItemBinding(ConstraintLayout root, ImageView articleImageView) {
        this.root = root;
        this.articleImageView = articleImageView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
