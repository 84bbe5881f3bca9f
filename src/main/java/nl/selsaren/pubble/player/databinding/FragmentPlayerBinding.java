/*
 * Binds the full player screen: a toolbar, cover image, two title texts, a seek slider with its
 * current and total time labels, and play, skip-back and skip-forward buttons. bind checks ten
 * child ids one after another and only constructs the binding once all of them are found. Code
 * that reads these fields therefore never meets a null view. If any id is absent, the method
 * throws a NullPointerException carrying that id's resource name.
 */
package nl.selsaren.pubble.player.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import solidam.nedag.R;

/**
 * The full player (fragment_player): artwork, titles, the seek slider with both times and the
 * transport buttons.
 */
public final class FragmentPlayerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView currentTimeString;
    public final ImageView image;
    public final ImageButton play;
    /**
     * A Material Slider rather than a ProgressBar, bound from the same playback_progress id that
     * the mini player uses.
     */
    public final Slider playbackProgress;
    public final ImageButton skipBackButton;
    public final ImageButton skipForwardButton;
    public final TextView title;
    /**
     * The appcompat Toolbar, unlike the MaterialToolbar fields of the list screens.
     */
    public final Toolbar toolbar;
    public final TextView totalTimeString;
    public final TextView trackName;

    public FragmentPlayerBinding(LinearLayout rootView, TextView currentTimeString, ImageView image, ImageButton play, Slider playbackProgress, ImageButton skipBackButton, ImageButton skipForwardButton, TextView title, Toolbar toolbar, TextView totalTimeString, TextView trackName) {
        this.rootView = rootView;
        this.currentTimeString = currentTimeString;
        this.image = image;
        this.play = play;
        this.playbackProgress = playbackProgress;
        this.skipBackButton = skipBackButton;
        this.skipForwardButton = skipForwardButton;
        this.title = title;
        this.toolbar = toolbar;
        this.totalTimeString = totalTimeString;
        this.trackName = trackName;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups follow the alphabetical order of the field names, not of the ids: progress_label,
     * cover_image, play_pause, playback_progress, skip_back, skip_forward, track_list_name,
     * toolbar, media_duration, track_name. The first null stops the chain.
     */
    public static FragmentPlayerBinding bind(View rootView) {
        // Non-obvious id-to-field pairs: progress_label to currentTimeString, cover_image to
        // image, play_pause to play, track_list_name to title and media_duration to
        // totalTimeString.
        int id = R.id.progress_label;
        TextView currentTimeString = ViewBindings.findChildViewById(rootView, id);
        if (currentTimeString != null) {
            id = R.id.cover_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.play_pause;
                ImageButton play = ViewBindings.findChildViewById(rootView, id);
                if (play != null) {
                    id = R.id.playback_progress;
                    Slider playbackProgress = ViewBindings.findChildViewById(rootView, id);
                    if (playbackProgress != null) {
                        id = R.id.skip_back;
                        ImageButton skipBackButton = ViewBindings.findChildViewById(rootView, id);
                        if (skipBackButton != null) {
                            id = R.id.skip_forward;
                            ImageButton skipForwardButton = ViewBindings.findChildViewById(rootView, id);
                            if (skipForwardButton != null) {
                                id = R.id.track_list_name;
                                TextView title = ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                        id = R.id.media_duration;
                                        TextView totalTimeString = ViewBindings.findChildViewById(rootView, id);
                                        if (totalTimeString != null) {
                                            id = R.id.track_name;
                                            TextView trackName = ViewBindings.findChildViewById(rootView, id);
                                            if (trackName != null) {
                                                return new FragmentPlayerBinding((LinearLayout) rootView, currentTimeString, image, play, playbackProgress, skipBackButton, skipForwardButton, title, toolbar, totalTimeString, trackName);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with every view present except media_duration, the chain stops after
        // toolbar. id then holds R.id.media_duration, and that resource name goes into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
