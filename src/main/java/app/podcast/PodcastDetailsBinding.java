/*
 * Holds the views of a layout rooted in a LinearLayout: a date label, an image inside a material
 * card, and a selection indicator image. bind() looks up each child by id in a fixed order and
 * builds the binding only when all four are found. Otherwise it throws a NullPointerException that
 * names the resource of the first missing view.
 */
package app.podcast;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import solidam.nedag.R;

/** newspaper_preview_item: an edition in the grid, with its selection indicator. */
public final class PodcastDetailsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView date;
    public final ImageView image;
    public final MaterialCardView imageCard;
    public final ImageView selectedIndicator;

    public PodcastDetailsBinding(LinearLayout rootView, TextView date, ImageView image, MaterialCardView imageCard, ImageView selectedIndicator) {
        this.rootView = rootView;
        this.date = date;
        this.image = image;
        this.imageCard = imageCard;
        this.selectedIndicator = selectedIndicator;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PodcastDetailsBinding bind(View rootView) {
        // id holds the id currently being looked up, so the exception below names the first child
        // that was not found.
        int id = R.id.date;
        TextView date = ViewBindings.findChildViewById(rootView, id);
        if (date != null) {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.image_card;
                MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
                if (imageCard != null) {
                    id = R.id.selected_indicator;
                    ImageView selectedIndicator = ViewBindings.findChildViewById(rootView, id);
                    if (selectedIndicator != null) {
                        // The root itself is cast, so a root that is not a LinearLayout throws
                        // ClassCastException.
                        return new PodcastDetailsBinding((LinearLayout) rootView, date, image, imageCard, selectedIndicator);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
