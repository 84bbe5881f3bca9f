/*
 * Turns a View click into one of two actions, chosen by a fixed integer. Kind 0 treats the handler
 * as a PodcastFragment and navigates up its navigation graph. Any other kind runs the handler as a
 * no-argument function.
 */
package app.hilt.fragments;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {

    public final Object handler;

    public final int kind;

    public ClickActionListener(final int kind, final Object handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        Object handler = this.handler;
        switch (kind) {

            // Kind 0 needs a PodcastFragment handler. Any other type fails the cast with
            // ClassCastException, and a null handler fails the Kotlin null check.
            case 0: {
                PodcastFragment podcastFragment = (PodcastFragment) handler;
                Intrinsics.checkNotNullParameter(podcastFragment, "this$0");
                NavHostFragment.findNavController(podcastFragment).navigateUp();
                break;
            }

            // Every kind other than 0, including negative values, lands here and must carry a
            // Function0.
            default: {
                Function0 action = (Function0) handler;
                Intrinsics.checkNotNullParameter(action, "$action3");
                action.invoke();
                break;
            }
        }
    }
}
