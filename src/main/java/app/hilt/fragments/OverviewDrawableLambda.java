package app.hilt.fragments;

import android.graphics.drawable.GradientDrawable;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

import p7.l_2;
import x7.j_2;
import c7.r_2;

/**
 * Receives a GradientDrawable and leaves it unchanged. Any other type throws ClassCastException.
 */
public final class OverviewDrawableLambda implements l_2 {

    @Override
    public final Object h(Object object) {
        GradientDrawable drawable = (GradientDrawable) object;
        j_2<Object>[] properties = PodcastsOverviewFragment.propertyDelegates;
        return r_2.a;
    }
}
