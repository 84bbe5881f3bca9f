/*
 * Declares the one injection method that HiltPodcastEpisodeFragment calls on its generated
 * component.
 */
package app.hilt.fragments;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;

public interface PodcastEpisodeInjector {
    void injectPodcastEpisodeFragment(PodcastEpisodeFragment fragment);
}
