/*
 * Holds the views of an episode detail block, passed in through the constructor, with a
 * ConstraintLayout as the root.
 */
package solidam.nedag.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** podcast_episode_component_details: an episode's image, titles, date, text and play button. */
public final class PodcastEpisodeDetailsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView date;
    public final TextView description;
    public final ImageView image;
    public final MaterialButton playPauseButton;
    public final TextView podcastEpisodeTitle;
    public final TextView podcastTitle;

    /**
     * The views are stored as given, with no null check.
     */
    public PodcastEpisodeDetailsBinding(ConstraintLayout rootView, TextView date, TextView description, ImageView image, MaterialButton playPauseButton, TextView podcastEpisodeTitle, TextView podcastTitle) {
        this.rootView = rootView;
        this.date = date;
        this.description = description;
        this.image = image;
        this.playPauseButton = playPauseButton;
        this.podcastEpisodeTitle = podcastEpisodeTitle;
        this.podcastTitle = podcastTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Another name for podcastEpisodeTitle. podcastTitle is a separate view that this getter does
     * not return.
     */
    public TextView getTitle() {
        return this.podcastEpisodeTitle;
    }

    /**
     * Returns the description view, the same object as the description field.
     */
    public TextView getDescriptionText() {
        return this.description;
    }

    /**
     * Returns the MaterialButton stored as playPauseButton, so setting it through this getter or
     * through the field changes the same button.
     */
    public MaterialButton getPlayButton() {
        return this.playPauseButton;
    }
}
