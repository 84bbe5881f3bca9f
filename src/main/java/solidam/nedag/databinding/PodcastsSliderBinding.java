package solidam.nedag.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A horizontal list that is its own root (grid_component_column, the podcasts slider).
 */
public final class PodcastsSliderBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView podcasts;

    public PodcastsSliderBinding(RecyclerView rootView, RecyclerView podcasts) {
        this.rootView = rootView;
        this.podcasts = podcasts;
    }

    /** The podcasts slider's form: the list inside a frame (podcasts_slider). */
    public PodcastsSliderBinding(int flags, RecyclerView podcasts, android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.podcasts = podcasts;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static PodcastsSliderBinding bind(View rootView) {
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new PodcastsSliderBinding(recyclerView, recyclerView);
    }
}
