/*
 * Binds the date, day, cover image and image card of the hero edition item. It checks them in that
 * order and throws on the first one missing; the root is cast to LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import solidam.nedag.R;

/** newspaper_hero_preview_item: the newest edition, large, with its day and date. */
public final class HeroBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView date;
    public final TextView day;
    public final ImageView image;
    public final MaterialCardView imageCard;

    public HeroBinding(LinearLayout rootView, TextView date, TextView day, ImageView image, MaterialCardView imageCard) {
        this.rootView = rootView;
        this.date = date;
        this.day = day;
        this.image = image;
        this.imageCard = imageCard;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static HeroBinding bind(View rootView) {
        // Reassigning id before each lookup lets the final exception name exactly the view that
        // was not found.
        int id = R.id.date;
        TextView date = ViewBindings.findChildViewById(rootView, id);
        if (date != null) {
            id = R.id.day;
            TextView day = ViewBindings.findChildViewById(rootView, id);
            if (day != null) {
                id = R.id.image;
                ImageView image = ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    // Example: with date, day and image present but no image_card, bind reaches
                    // this lookup, gets null and throws naming image_card.
                    id = R.id.image_card;
                    MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
                    if (imageCard != null) {
                        // A root that is not a LinearLayout fails here with ClassCastException.
                        return new HeroBinding((LinearLayout) rootView, date, day, image, imageCard);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
