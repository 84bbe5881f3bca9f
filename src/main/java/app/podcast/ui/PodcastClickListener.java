/*
 * On each click, reads the podcast id from the stored item at that moment and passes it to the
 * stored callback, ignoring the clicked view.
 */
package app.podcast.ui;

import android.view.View;

import app.podcast.model.PodcastItem;

import function.Callback;

public final class PodcastClickListener implements View.OnClickListener {
    public final Callback onPodcastClick;
    public final PodcastItem podcast;

    public PodcastClickListener(Callback onClick, PodcastItem podcastItem) {
        this.onPodcastClick = onClick;
        this.podcast = podcastItem;
    }

    @Override
    public final void onClick(View view) {
        Callback clickCallback = this.onPodcastClick;
        PodcastItem podcastItem = this.podcast;
        clickCallback.invoke(podcastItem.getPodcastId());
    }
}
