/*
 * Casts its argument to GradientDrawable and returns Unit without touching the drawable. An
 * argument of another type throws ClassCastException.
 */
package app.hilt.fragments;

import android.graphics.drawable.GradientDrawable;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OverviewDrawableLambda implements Function1<Object, Object> {

    @Override
    public final Object invoke(Object object) {
        GradientDrawable drawable = (GradientDrawable) object;
        return Unit.INSTANCE;
    }
}
