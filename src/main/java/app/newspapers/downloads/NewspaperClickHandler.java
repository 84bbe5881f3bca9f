package app.newspapers.downloads;

import app.article.Destination2;
import app.article.NewspaperItem;

import base.Unit;

import functions.Function1;

import internal.Intrinsics;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewFragment;

import reflect.KProperty;

/**
 * Opens the reader for the clicked newspaper. Only the item's id is passed in the route.
 */
public final class NewspaperClickHandler implements Function1 {
    public final DownloadsOverviewFragment fragment;

    public NewspaperClickHandler(DownloadsOverviewFragment downloadsOverviewFragment) {
        this.fragment = downloadsOverviewFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        NewspaperItem newspaperItem = (NewspaperItem) obj;
        KProperty<Object>[] properties = DownloadsOverviewFragment.propertyDelegates;
        DownloadsOverviewFragment downloadsOverviewFragment = this.fragment;
        Intrinsics.checkNotNullParameter("this$0", downloadsOverviewFragment);
        Intrinsics.checkNotNullParameter("newspaper", newspaperItem);
        ((NavigationViewModel) downloadsOverviewFragment.navigationViewModel.getValue()).emitRoute(new Destination2.NewspaperReaderFragmentDestination(newspaperItem.id));
        return Unit.INSTANCE;
    }
}
