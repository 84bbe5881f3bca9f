package app.hilt.fragments;

import android.view.View;

import navigation.NavigationHelper;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

import x7.j_2;
import q7.k_2;

/**
 * Whatever the name suggests, a click only navigates up from the overview fragment's navigation
 * controller.
 */
public final class OverviewFilterClickListener implements View.OnClickListener {

    public final PodcastsOverviewFragment fragment;

    public OverviewFilterClickListener(PodcastsOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        j_2<Object>[] properties = PodcastsOverviewFragment.propertyDelegates;
        PodcastsOverviewFragment overviewFragment = this.fragment;
        k_2.f("this$0", overviewFragment);
        // Navigates up one level. No filter state is read or changed here.
        NavigationHelper.controllerOf(overviewFragment).navigateUp();
    }
}
