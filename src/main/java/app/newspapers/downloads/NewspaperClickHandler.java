/*
 * Turns a tap on a newspaper item into a navigation request. It emits a reader destination
 * carrying the item's id to the fragment's navigation view model, and whatever observes that route
 * performs the actual navigation.
 */
package app.newspapers.downloads;

import app.article.Destination2;
import app.article.NewspaperItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewFragment;

public final class NewspaperClickHandler implements Function1 {
    public final DownloadsOverviewFragment fragment;

    public NewspaperClickHandler(DownloadsOverviewFragment downloadsOverviewFragment) {
        this.fragment = downloadsOverviewFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        NewspaperItem newspaperItem = (NewspaperItem) obj;
        DownloadsOverviewFragment downloadsOverviewFragment = this.fragment;
        Intrinsics.checkNotNullParameter(downloadsOverviewFragment, "this$0");
        Intrinsics.checkNotNullParameter(newspaperItem, "newspaper");
        // Only the item's id goes into the destination, and the rest of the NewspaperItem is not
        // passed on.
        downloadsOverviewFragment.getNavigationViewModel().emitRoute(new Destination2.NewspaperReaderFragmentDestination(newspaperItem.getId()));
        return Unit.INSTANCE;
    }
}
