package app.hilt.fragments;

import android.view.MenuItem;

import app.article.Destination2;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

import p7.a_2;
import x7.j_2;
import q7.k_2;

/**
 * With kind 0 the handler must be a PodcastsOverviewFragment, and the item routes to search. Any
 * other kind runs the a_2 handler instead.
 */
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
                j_2<Object>[] properties = PodcastsOverviewFragment.propertyDelegates;
                PodcastsOverviewFragment overviewFragment = (PodcastsOverviewFragment) handler;
                k_2.f("this$0", overviewFragment);
                k_2.f("it", menuItem);
                ((NavigationViewModel) overviewFragment.navigationViewModel.getValue()).emitRoute(Destination2.SearchDestination.INSTANCE);
                // True reports the click as consumed, whatever the route emission leads to.
                return true;
            }

            default: {
                a_2 action = (a_2) handler;
                k_2.f("$deleteArticle", action);
                k_2.f("it", menuItem);
                action.c();
                // The action's return value is dropped, and the click always counts as handled.
                return true;
            }
        }
    }
}
