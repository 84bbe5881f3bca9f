/*
 * Wraps an episode list whose RecyclerView serves as both the root and the podcastEpisodes field;
 * both are set from the constructor.
 */
package solidam.nedag.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** podcast_episodes_column: a list of episodes that is its own root. */
public final class PodcastEpisodesColumnBinding implements ViewBinding {
    public final RecyclerView rootView;
    public final RecyclerView podcastEpisodes;

    public PodcastEpisodesColumnBinding(int flags, RecyclerView rootView, RecyclerView podcastEpisodes) {
        this.rootView = rootView;
        this.podcastEpisodes = podcastEpisodes;
    }

    /**
     * Returns the RecyclerView that was passed as rootView.
     */
    @Override
    public RecyclerView getRoot() {
        return this.rootView;
    }
}
