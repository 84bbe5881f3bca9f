/*
 * Declares the one injection method that HiltPodcastFragment calls on its generated component.
 */
package app.hilt.fragments;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;

public interface PodcastInjector {
    void injectPodcastFragment(PodcastFragment fragment);
}
