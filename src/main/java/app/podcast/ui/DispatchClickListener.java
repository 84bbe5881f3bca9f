/*
 * Routes a click to one of two actions picked by the kind given at construction, casting the
 * stored owner and payload to the types that action needs.
 */
package app.podcast.ui;

import android.view.View;

import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode;

import function.Callback;

public final class DispatchClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    public final int kind;

    public DispatchClickListener(Object podcastEpisodeHolder, int viewId, Object listener) {
        this.kind = viewId;
        this.owner = podcastEpisodeHolder;
        this.payload = listener;
    }

    @Override
    public final void onClick(View view) {
        Object dispatchPayload = this.payload;
        Object dispatchOwner = this.owner;
        switch (this.kind) {
            // Kind 0: the owner is a podcast episode holder, and the payload is the episode passed
            // to the holder's play-or-pause callback.
            case 0:
                PodcastEpisodeHolder podcastEpisodeHolder = (PodcastEpisodeHolder) dispatchOwner;
                PodcastEpisode podcastEpisode = (PodcastEpisode) dispatchPayload;
                podcastEpisodeHolder.onPlayOrPausePodcastEpisode.invoke(podcastEpisode);
                break;
            // Any other kind: the owner is a callback and the payload is a string handed to it; a
            // payload or owner of the wrong type throws ClassCastException.
            default:
                Callback action = (Callback) dispatchOwner;
                String url = (String) dispatchPayload;
                action.invoke(url);
                break;
        }
    }
}
