/*
 * Menu click listener for a NewspapersStandPagerFragment that emits the download overview route on
 * the fragment's main navigation view model. The Intrinsics checks throw if the fragment or the
 * item is null. Returning true marks the click as consumed, so no further handler runs.
 */
package app.callbacks;

import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import app.article.Destination2;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandPagerFragment;

public final class PagerSearchMenuListener implements MenuItem.OnMenuItemClickListener {
    public final NewspapersStandPagerFragment fragment;

    public PagerSearchMenuListener(NewspapersStandPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        NewspapersStandPagerFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        fragment.getMainNavigationViewModel().emitRoute(Destination2.DownloadOverviewDestination.INSTANCE);
        return true;
    }
}
