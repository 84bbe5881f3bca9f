/*
 * On click, navigates up through the navigation controller found for the held
 * PodcastsOverviewFragment. The clicked view is not used.
 */
package app.hilt.fragments;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OverviewFilterClickListener implements View.OnClickListener {

    public final PodcastsOverviewFragment fragment;

    public OverviewFilterClickListener(PodcastsOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PodcastsOverviewFragment overviewFragment = this.fragment;
        // A null fragment makes this check throw before any navigation is tried.
        Intrinsics.checkNotNullParameter(overviewFragment, "this$0");
        // findNavController looks up the controller from the fragment's navigation host.
        // navigateUp then leaves the current destination.
        NavHostFragment.findNavController(overviewFragment).navigateUp();
    }
}
