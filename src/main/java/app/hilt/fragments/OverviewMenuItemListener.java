/*
 * Reacts to a menu item click by kind. Kind 0 asks the PodcastsOverviewFragment's
 * NavigationViewModel to route to the settings destination. Every other kind runs the handler as a
 * no-argument function. Both branches return true, so the click is always reported as handled.
 */
package app.hilt.fragments;

import android.view.MenuItem;

import app.article.Destination2;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OverviewMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final Object handler;

    public final int kind;

    public OverviewMenuItemListener(final int kind, final Object handler) {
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
                // The menu item is checked for null even though it is not read. A null item throws
                // before the route is sent.
                Intrinsics.checkNotNullParameter(menuItem, "it");
                overviewFragment.getNavigationViewModel().emitRoute(Destination2.SettingsDestination.INSTANCE);
                return true;
            }

            // All kinds other than 0 expect a Function0 handler and invoke it once per click.
            default: {
                Function0 action = (Function0) handler;
                Intrinsics.checkNotNullParameter(action, "$saveArticle");
                Intrinsics.checkNotNullParameter(menuItem, "it");
                action.invoke();
                return true;
            }
        }
    }
}
