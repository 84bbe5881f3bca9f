/*
 * View binding for the article card layout: inflate creates the layout, and bind resolves its
 * required children into typed fields. The included label row is wrapped in a PremiumTeaserBinding
 * and the premium icon in an ImagePairBinding, while getRoot returns the root view cast to
 * CardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import solidam.nedag.R;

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

    public static ArticleCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so bind runs on the layout's own root; when
        // attachToParent is true the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.article_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The title block is the included labels-and-subtitle row, the image block the premium icon. */
    public static ArticleCardBinding bind(View rootView) {
        // id is set before each lookup, so the exception names the first missing child; for
        // example, with no teaser_image the message ends in that resource's name.
        int id = R.id.card;
        CardView card = ViewBindings.findChildViewById(rootView, id);
        if (card != null) {
            id = R.id.include_labels_and_subtitle;
            View labels = ViewBindings.findChildViewById(rootView, id);
            if (labels != null) {
                // Failures inside the included row are thrown by PremiumTeaserBinding.bind and
                // name its own ids, before any later lookup here runs.
                PremiumTeaserBinding titleBlock = PremiumTeaserBinding.bind(labels);
                id = R.id.include_premium_icon;
                ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
                if (premiumIcon != null) {
                    id = R.id.teaser_image;
                    ImageView image = ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        id = R.id.teaser_title;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            // The premium icon fills both slots of the ImagePairBinding and the
                            // teaser title becomes label; a root that is not a CardView throws
                            // ClassCastException here.
                            return new ArticleCardBinding((CardView) rootView, titleBlock, new ImagePairBinding(premiumIcon, premiumIcon), card, image, title);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
