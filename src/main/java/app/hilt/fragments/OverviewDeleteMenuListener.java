/*
 * Reacts to a menu item click by kind. Kind 0 asks the PodcastsOverviewFragment's
 * NavigationViewModel to route to the search destination. Every other kind runs the handler as a
 * no-argument function. Both branches return true, so the click is always reported as handled.
 */
package app.hilt.fragments;

import android.view.MenuItem;

import app.article.Destination2;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OverviewDeleteMenuListener implements MenuItem.OnMenuItemClickListener {

    public final Object handler;

    public final int kind;

    public OverviewDeleteMenuListener(final int kind, final Object handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Object handler = this.handler;
        switch (kind) {

            case 0: {
                PodcastsOverviewFragment overviewFragment = (PodcastsOverviewFragment) handler;
                Intrinsics.checkNotNullParameter(overviewFragment, "this$0");
                // The menu item must be non-null even though neither branch reads it. A null item
                // throws before any action runs.
                Intrinsics.checkNotNullParameter(menuItem, "it");
                overviewFragment.getNavigationViewModel().emitRoute(Destination2.SearchDestination.INSTANCE);
                return true;
            }

            // Any non-zero kind expects a Function0 handler; another type throws
            // ClassCastException.
            default: {
                Function0 action = (Function0) handler;
                Intrinsics.checkNotNullParameter(action, "$deleteArticle");
                Intrinsics.checkNotNullParameter(menuItem, "it");
                action.invoke();
                return true;
            }
        }
    }
}
