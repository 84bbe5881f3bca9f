package app.hilt.fragments;

import android.view.View;

import navigation.NavigationHelper;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;

import p7.a_2;
import x7.j_2;
import q7.k_2;

/**
 * With kind 0 the handler must be a PodcastFragment, and a click navigates up. Any other kind
 * expects an a_2 handler whose c() runs on click.
 */
public final class ClickActionListener implements View.OnClickListener {

    public final Object handler;

    public final int kind;

    public ClickActionListener(final int kind, final Object handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // A handler of the wrong type for its kind fails with ClassCastException only when
        // clicked, not at construction.
        Object handler = this.handler;
        switch (kind) {

            case 0: {
                j_2<Object>[] properties = PodcastFragment.delegates;
                PodcastFragment podcastFragment = (PodcastFragment) handler;
                k_2.f("this$0", podcastFragment);
                NavigationHelper.controllerOf(podcastFragment).navigateUp();
                break;
            }

            default: {
                int flags = ErrorView.DEFAULT_FLAGS;
                a_2 action = (a_2) handler;
                k_2.f("$action3", action);
                action.c();
                break;
            }
        }
    }
}
