/*
 * Forwards each LifecycleEvent it receives to the episode fragment's feed adapter through
 * submitData. The adapter is tied to the fragment's view lifecycle, not to the fragment's own
 * lifecycle.
 */
package app.hilt.fragments;

import app.paging.LifecycleEvent;
import app.paging.LiveDataObserver;

import androidx.lifecycle.Lifecycle;

import podcast.ui.PodcastFeedAdapter;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;

import p7.l_2;
import x7.j_2;
import q7.k_2;
import c7.r_2;

public final class PodcastEpisodeStateObserver implements l_2 {

    public final PodcastEpisodeFragment fragment;

    public PodcastEpisodeStateObserver(PodcastEpisodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object h(Object p1) {
        LifecycleEvent event = (LifecycleEvent) p1;
        j_2<Object>[] properties = PodcastEpisodeFragment.delegatedProperties;
        PodcastEpisodeFragment fragment = this.fragment;
        k_2.f("this$0", fragment);
        // The adapter comes from the feedAdapter delegate, the same source the retry action uses.
        LiveDataObserver value = (PodcastFeedAdapter) fragment.feedAdapter.getValue();
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // this must only run while the view exists.
        Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
        k_2.c(event);
        value.submitData(lifecycle, event);
        return r_2.a;
    }
}
