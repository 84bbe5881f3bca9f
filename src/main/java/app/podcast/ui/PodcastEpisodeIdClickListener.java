/*
 * On click, passes the stored episode's podcast id as an int to the selection callback; nothing
 * happens if the id or the callback is null.
 */
package app.podcast.ui;

import android.view.View;

import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode;

import function.Callback;

public final class PodcastEpisodeIdClickListener implements View.OnClickListener {
    public final PodcastEpisode episode;
    public final Callback onPodcastSelected;

    public PodcastEpisodeIdClickListener(PodcastEpisode podcastEpisode, Callback podcastSelectedCallback) {
        this.episode = podcastEpisode;
        this.onPodcastSelected = podcastSelectedCallback;
    }

    @Override
    public final void onClick(View view) {
        PodcastEpisode episode = this.episode;
        Number numberPodcastId = episode.getPodcastId();
        if (numberPodcastId != null) {
            // intValue narrows the id, so a larger number type such as a Long outside int range
            // wraps instead of failing.
            int podcastId = numberPodcastId.intValue();
            Callback action = this.onPodcastSelected;
            if (action != null) {
                action.invoke(podcastId);
            }
        }
    }
}
