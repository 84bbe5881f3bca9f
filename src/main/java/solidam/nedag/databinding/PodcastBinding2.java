/*
 * Holds a podcast slider item's root and its image, image card and name views. They are passed in
 * ready-made through the constructor, and the class does no lookup of its own.
 */
package solidam.nedag.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** podcast: one podcast of a slider, its image card and name. */
public final class PodcastBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView image;
    public final CardView imageCard;
    public final TextView name;

    public PodcastBinding2(ConstraintLayout rootView, ImageView image, CardView imageCard, TextView name) {
        this.rootView = rootView;
        this.image = image;
        this.imageCard = imageCard;
        this.name = name;
    }

    /**
     * Returns the ConstraintLayout root that was given to the constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
