/*
 * Declares the one injection method that HiltPodcastsOverviewFragment calls on its generated
 * component.
 */
package app.hilt.fragments;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

public interface PodcastsOverviewInjector {
    void injectPodcastsOverviewFragment(PodcastsOverviewFragment fragment);
}
