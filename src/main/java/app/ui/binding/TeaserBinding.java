/*
 * Binds an already inflated teaser layout: bind finds four required children under a
 * ConstraintLayout root by id. If all are present, it wraps them with the root in an immutable
 * holder whose getRoot returns that root. There is no inflate, so the caller inflates the view
 * first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

/**
 * Web advertisement teaser (web_advertisement_teaser): a square image card beside a title and a
 * subtitle.
 */
public final class TeaserBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView teaserImage;
    public final CardView teaserImageCard;
    public final TextView teaserSubtitle;
    public final TextView teaserTitle;

    public TeaserBinding(ConstraintLayout rootView, ImageView teaserImage, CardView teaserImageCard, TextView teaserSubtitle, TextView teaserTitle) {
        this.rootView = rootView;
        this.teaserImage = teaserImage;
        this.teaserImageCard = teaserImageCard;
        this.teaserSubtitle = teaserSubtitle;
        this.teaserTitle = teaserTitle;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks the views up in a fixed order: image, card, subtitle, title. id always holds the id
     * searched last, so if the card is absent the exception names teaser_image_card and the views
     * after it are never searched. The root must be a ConstraintLayout, or the cast throws.
     */
    public static TeaserBinding bind(View rootView) {
        int id = R.id.teaser_image;
        ImageView teaserImage = ViewBindings.findChildViewById(rootView, id);
        if (teaserImage != null) {
            id = R.id.teaser_image_card;
            CardView teaserImageCard = ViewBindings.findChildViewById(rootView, id);
            if (teaserImageCard != null) {
                id = R.id.teaser_subtitle;
                TextView teaserSubtitle = ViewBindings.findChildViewById(rootView, id);
                if (teaserSubtitle != null) {
                    id = R.id.teaser_title;
                    TextView teaserTitle = ViewBindings.findChildViewById(rootView, id);
                    if (teaserTitle != null) {
                        return new TeaserBinding((ConstraintLayout) rootView, teaserImage, teaserImageCard, teaserSubtitle, teaserTitle);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
