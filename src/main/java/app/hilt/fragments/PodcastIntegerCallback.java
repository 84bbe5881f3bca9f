package app.hilt.fragments;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;

import p7.l_2;
import x7.j_2;
import c7.r_2;

/**
 * Takes an Integer and does nothing with it. Any other type throws ClassCastException.
 */
public final class PodcastIntegerCallback implements l_2 {

    @Override
    public final Object h(Object object) {
        ((Integer) object).intValue();
        j_2<Object>[] properties = PodcastFragment.delegates;
        return r_2.a;
    }
}
