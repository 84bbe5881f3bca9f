/*
 * On click, hands the stored episode's podcast id, as an int, to the selection callback; a null id
 * or a null callback makes the click do nothing.
 */
package app.podcast.ui;

import android.view.View;

import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode;

import function.Callback;

public final class PodcastEpisodeIdTapListener implements View.OnClickListener {
    public final PodcastEpisode episode;
    public final Callback onPodcastSelected;

    public PodcastEpisodeIdTapListener(PodcastEpisode podcastEpisode, Callback podcastSelectedCallback) {
        this.episode = podcastEpisode;
        this.onPodcastSelected = podcastSelectedCallback;
    }

    @Override
    public final void onClick(View view) {
        PodcastEpisode episode = this.episode;
        Number numberPodcastId = episode.getPodcastId();
        if (numberPodcastId != null) {
            int podcastId = numberPodcastId.intValue();
            Callback action = this.onPodcastSelected;
            // The callback field may be null, so this check keeps a click with no callback from
            // throwing.
            if (action != null) {
                action.invoke(podcastId);
            }
        }
    }
}
