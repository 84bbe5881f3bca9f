/*
 * Holds the views of a podcast details layout: image, title, description and a read-more text.
 * getDescriptionText and getReadMore return the same objects as the description and readMoreButton
 * fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** podcast_component_details: a podcast's image, title and collapsible description. */
public final class PodcastDetailsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView description;
    public final ImageView image;
    public final TextView readMoreButton;
    public final TextView title;

    /**
     * The readMore argument is stored as readMoreButton, the view that getReadMore returns.
     */
    public PodcastDetailsBinding(ConstraintLayout rootView, TextView description, ImageView image, TextView readMore, TextView title, int flags) {
        this.rootView = rootView;
        this.description = description;
        this.image = image;
        this.readMoreButton = readMore;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public TextView getDescriptionText() {
        return this.description;
    }

    public TextView getReadMore() {
        return this.readMoreButton;
    }
}
