/*
 * inflate builds the podcast_teaser layout and hands it to bind, which looks up each required
 * child by id and wraps the children together with the CardView root. The first child that is
 * missing aborts binding with a NullPointerException naming that resource, so the layout and this
 * class must keep the same ids.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;

import solidam.nedag.R;

/**
 * Binding of podcast_teaser: a podcast episode card with its image, titles, date, time left,
 * progress and play button.
 */
public final class PodcastTeaserBinding implements ViewBinding {
    /**
     * bind casts the inflated root to CardView, so the layout's root must be one or binding fails
     * with a ClassCastException.
     */
    public final CardView root;
    public final TextView date;
    public final ImageView playButton;
    public final ImageView podcastImage;
    public final LinearProgressIndicator podcastProgressIndicator;
    public final TextView podcastTitle;
    public final TextView timeLeft;
    public final TextView title;

    public PodcastTeaserBinding(CardView root, TextView date, ImageView playButton, ImageView podcastImage, LinearProgressIndicator podcastProgressIndicator, TextView podcastTitle, TextView timeLeft, TextView title) {
        this.root = root;
        this.date = date;
        this.playButton = playButton;
        this.podcastImage = podcastImage;
        this.podcastProgressIndicator = podcastProgressIndicator;
        this.podcastTitle = podcastTitle;
        this.timeLeft = timeLeft;
        this.title = title;
    }

    @Override
    public CardView getRoot() {
        return this.root;
    }

    public static PodcastTeaserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root, not the parent, which
        // is what bind needs. The root is attached by hand afterwards, and that step requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.podcast_teaser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PodcastTeaserBinding bind(View rootView) {
        // id always holds the id currently being looked up, so after a failed lookup it names the
        // missing view for the message.
        int id = R.id.date;
        TextView date = ViewBindings.findChildViewById(rootView, id);
        // Lookups run in the order date, play_button, podcast_image, podcast_progress_indicator,
        // podcast_title, time_left, title, and stop at the first miss. If time_left and title are
        // both absent, the error names time_left.
        if (date != null) {
            id = R.id.play_button;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton != null) {
                id = R.id.podcast_image;
                ImageView podcastImage = ViewBindings.findChildViewById(rootView, id);
                if (podcastImage != null) {
                    id = R.id.podcast_progress_indicator;
                    LinearProgressIndicator indicator = ViewBindings.findChildViewById(rootView, id);
                    if (indicator != null) {
                        id = R.id.podcast_title;
                        TextView podcastTitle = ViewBindings.findChildViewById(rootView, id);
                        if (podcastTitle != null) {
                            id = R.id.time_left;
                            TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
                            if (timeLeft != null) {
                                id = R.id.title;
                                TextView title = ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    return new PodcastTeaserBinding((CardView) rootView, date, playButton, podcastImage, indicator, podcastTitle, timeLeft, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the failing id to its resource name, so the message says which view is missing
        // rather than giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
