/*
 * Inflates or binds the teaser_timed_image card and keeps its image and three text views with the
 * CardView root. inflate and bind end in the same lookup, so a layout lacking any of the four
 * children fails the same way on either path.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

/**
 * Image card with a time line above subtitle and title (layout teaser_timed_image).
 */
public final class TimedImageTeaserBinding implements ViewBinding {
    public final CardView root;
    public final ImageView teaserImage;
    public final TextView teaserTime;
    public final TextView teaserSubtitle;
    public final TextView teaserTitle;

    public TimedImageTeaserBinding(CardView root, ImageView teaserImage, TextView teaserTime, TextView teaserSubtitle, TextView teaserTitle) {
        this.root = root;
        this.teaserImage = teaserImage;
        this.teaserTime = teaserTime;
        this.teaserSubtitle = teaserSubtitle;
        this.teaserTitle = teaserTitle;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * The layout is inflated unattached and added by hand when attachToParent is set, so the view
     * passed to bind is the card itself, as the cast in bind needs.
     */
    public static TimedImageTeaserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.teaser_timed_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches image, time, subtitle, title in that order. id is updated before each lookup, so
     * with a missing subtitle the message names teaser_subtitle and the title is never looked up.
     */
    public static TimedImageTeaserBinding bind(View rootView) {
        int id = R.id.teaser_image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.teaser_time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time != null) {
                id = R.id.teaser_subtitle;
                TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = R.id.teaser_title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        return new TimedImageTeaserBinding((CardView) rootView, image, time, subtitle, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
