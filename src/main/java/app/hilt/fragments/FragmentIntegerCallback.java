package app.hilt.fragments;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;

import p7.l_2;
import x7.j_2;
import c7.r_2;

/**
 * Accepts an Integer and ignores it. A non-Integer argument throws ClassCastException.
 */
public final class FragmentIntegerCallback implements l_2 {

    @Override
    public final Object h(Object object) {
        ((Integer) object).intValue();
        j_2<Object>[] properties = PodcastEpisodeFragment.delegatedProperties;
        return r_2.a;
    }
}
