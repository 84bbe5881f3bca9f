/*
 * Unboxes its argument as an Integer, discards it and returns Unit. A null argument throws
 * NullPointerException, and a non-Integer throws ClassCastException.
 */
package app.hilt.fragments;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PodcastIntegerCallback implements Function1<Object, Object> {

    @Override
    public final Object invoke(Object object) {
        ((Integer) object).intValue();
        return Unit.INSTANCE;
    }
}
