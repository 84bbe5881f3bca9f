package app.callbacks;

import android.view.MenuItem;

import app.article.Destination2;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandPagerFragment;

/**
 * Menu click handler on NewspapersStandPagerFragment; it emits the download overview route, the
 * same one SwitchProvider case 0 emits.
 */
public final class PagerSearchMenuListener implements MenuItem.OnMenuItemClickListener {
    public final NewspapersStandPagerFragment fragment;

    public PagerSearchMenuListener(NewspapersStandPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        x7.j_2<Object>[] pagerProperties = NewspapersStandPagerFragment.propertyReferences;
        NewspapersStandPagerFragment fragment = this.fragment;
        q7.k_2.f("this$0", fragment);
        q7.k_2.f("it", it);
        ((NavigationViewModel) fragment.navigationViewModel.getValue()).emitRoute(Destination2.DownloadOverviewDestination.INSTANCE);
        // Returning true marks the click as handled, so the menu does not pass it on for further
        // handling.
        return true;
    }
}
