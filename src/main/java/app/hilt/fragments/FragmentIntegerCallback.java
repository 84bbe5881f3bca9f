/*
 * Unboxes its argument as an Integer, ignores the value and returns Unit. Null throws
 * NullPointerException, and a non-Integer throws ClassCastException.
 */
package app.hilt.fragments;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentIntegerCallback implements Function1<Object, Object> {

    @Override
    public final Object invoke(Object object) {
        ((Integer) object).intValue();
        return Unit.INSTANCE;
    }
}
