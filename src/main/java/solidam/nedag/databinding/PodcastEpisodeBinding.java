/*
 * Holds an episode row's views, passed in through the constructor, with the card as the root.
 * getPlayIcon is a second name for the play/pause button.
 */
package solidam.nedag.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/** podcast_episode: one episode row with its playback progress. */
public final class PodcastEpisodeBinding implements ViewBinding {
    public final CardView rootView;
    public final TextView alreadyListened;
    public final TextView headline;
    public final ImageView image;
    public final ImageView playPauseButton;
    public final LinearProgressIndicator progressIndicator;
    public final TextView remainingDuration;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Every view is stored as given and none is checked for null, so callers must pass the views
     * of a fully built row.
     */
    public PodcastEpisodeBinding(CardView rootView, TextView alreadyListened, TextView headline, ImageView image, ImageView playPauseButton, LinearProgressIndicator progressIndicator, TextView remainingDuration, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.alreadyListened = alreadyListened;
        this.headline = headline;
        this.image = image;
        this.playPauseButton = playPauseButton;
        this.progressIndicator = progressIndicator;
        this.remainingDuration = remainingDuration;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Returns the same ImageView as playPauseButton, so a listener set through either one acts on
     * the same view.
     */
    public ImageView getPlayIcon() {
        return this.playPauseButton;
    }
}
