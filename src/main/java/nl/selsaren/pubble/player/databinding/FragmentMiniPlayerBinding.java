/*
 * Keeps the mini player's eight views together under a LinearLayout root. bind walks seven child
 * ids in a fixed order and builds the binding only at the innermost step, after every lookup has
 * succeeded. Otherwise it throws, naming the id where the chain stopped. Several fields have names
 * that differ from their ids, so the id-to-field mapping matters when the layout changes.
 */
package nl.selsaren.pubble.player.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

/**
 * The mini player (fragment_mini_player): progress line, artwork, titles and three buttons.
 */
public final class FragmentMiniPlayerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView image;
    public final ImageButton leftButton;
    public final ImageButton playPauseButton;
    /**
     * A ProgressBar here, while the full player binds the same playback_progress id as a Slider;
     * each binding uses its own layout's type.
     */
    public final ProgressBar progressBar;
    public final ImageButton rightButton;
    public final TextView siteTitle;
    public final TextView trackTitle;

    public FragmentMiniPlayerBinding(LinearLayout rootView, ImageView image, ImageButton leftButton, ImageButton playPauseButton, ProgressBar progressBar, ImageButton rightButton, TextView siteTitle, TextView trackTitle) {
        this.rootView = rootView;
        this.image = image;
        this.leftButton = leftButton;
        this.playPauseButton = playPauseButton;
        this.progressBar = progressBar;
        this.rightButton = rightButton;
        this.siteTitle = siteTitle;
        this.trackTitle = trackTitle;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Ids map to fields as follows: cover_image to image, playback_progress to progressBar,
     * track_list_name to siteTitle and track_name to trackTitle. The other ids match their field
     * names, and renaming an id in the layout means changing it here too.
     */
    public static FragmentMiniPlayerBinding bind(View rootView) {
        int id = R.id.cover_image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.left_button;
            ImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton != null) {
                id = R.id.play_pause_button;
                ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
                if (playPauseButton != null) {
                    id = R.id.playback_progress;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = R.id.right_button;
                        ImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
                        if (rightButton != null) {
                            id = R.id.track_list_name;
                            TextView siteTitle = ViewBindings.findChildViewById(rootView, id);
                            if (siteTitle != null) {
                                id = R.id.track_name;
                                TextView trackTitle = ViewBindings.findChildViewById(rootView, id);
                                if (trackTitle != null) {
                                    return new FragmentMiniPlayerBinding((LinearLayout) rootView, image, leftButton, playPauseButton, progressBar, rightButton, siteTitle, trackTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, with id holding that lookup's id. For example, it
        // holds play_pause_button when the cover image and left button were found but the
        // play/pause button was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
