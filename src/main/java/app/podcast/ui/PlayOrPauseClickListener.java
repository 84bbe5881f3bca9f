/*
 * Binds one episode to a play-or-pause callback at construction and, on each click, passes that
 * same episode to the callback; the clicked view is not used.
 */
package app.podcast.ui;

import android.view.View;

import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode;

import function.Callback;

public final class PlayOrPauseClickListener implements View.OnClickListener {
    public final Callback onPlayOrPause;
    public final PodcastEpisode episode;

    public PlayOrPauseClickListener(PodcastEpisode podcastEpisode, Callback onPlayOrPausePodcastEpisode) {
        this.onPlayOrPause = onPlayOrPausePodcastEpisode;
        this.episode = podcastEpisode;
    }

    @Override
    public final void onClick(View view) {
        Callback playOrPauseCallback = this.onPlayOrPause;
        PodcastEpisode podcastEpisode = this.episode;
        playOrPauseCallback.invoke(podcastEpisode);
    }
}
