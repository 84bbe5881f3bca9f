/*
 * Maps the downloads adapter's combined paging load states to a single view state and publishes it
 * through the view model's mutableItems. A loading refresh wins first. Then a finished, empty list
 * becomes a no-results error, then a refresh error becomes an error state, and anything else is
 * ready.
 */
package app.newspapers.downloads;

import app.callbacks.NewspaperAdapter;
import app.paging.CombinedLoadStates;
import app.paging.LoadState;
import errorstate.ErrorStateOfKt;

import base.Unit;

import functions.Function1;

import internal.Intrinsics;

import nl.selsaren.pubble.core_ui.error.ErrorType;
import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewFragment;
import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewViewModel;

import reflect.KProperty;

import viewstate.ArticleViewState;

public final class StateObserver implements Function1 {
    public final DownloadsOverviewFragment fragment;
    public final NewspaperAdapter adapter;

    public StateObserver(DownloadsOverviewFragment downloadsOverviewFragment, NewspaperAdapter newspaperAdapter) {
        this.fragment = downloadsOverviewFragment;
        this.adapter = newspaperAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        DownloadsOverviewViewModel overviewViewModel;
        CombinedLoadStates loadStates = (CombinedLoadStates) obj;
        KProperty<Object>[] properties = DownloadsOverviewFragment.propertyDelegates;
        DownloadsOverviewFragment downloadsOverviewFragment = this.fragment;
        Intrinsics.checkNotNullParameter("this$0", downloadsOverviewFragment);
        NewspaperAdapter newspaperAdapter = this.adapter;
        Intrinsics.checkNotNullParameter("$this_apply", newspaperAdapter);
        Intrinsics.checkNotNullParameter("it", loadStates);
        overviewViewModel = downloadsOverviewFragment.getOverviewViewModel();
        // The count is read from the adapter at call time, so it reflects the items the list holds
        // when the load states arrive.
        int itemCount = newspaperAdapter.getItemCount();
        LoadState refreshState = loadStates.source.refresh;
        // Nothing left to load and no items shown: treat as "no results".
        boolean isEmpty = refreshState instanceof LoadState.NotLoading && loadStates.append.endOfPaginationReached && itemCount < 1;
        // Order matters. A NotLoading refresh with append at its end and 0 items gives NoResults,
        // while the same states with 3 items give ReadyState, and a Loading refresh shows loading
        // even if items exist. Refresh comes from the source states but endOfPaginationReached
        // comes from the combined append state.
        ArticleViewState viewState = refreshState instanceof LoadState.Loading ? new ArticleViewState.LoadingState<>(true) : isEmpty ? new ArticleViewState.ErrorState<>(new ErrorType.NoResults(0, 0, 0, 63, null)) : refreshState instanceof LoadState.Error ? ErrorStateOfKt.errorStateOf(((LoadState.Error) refreshState).error) : new ArticleViewState.ReadyState<>(Unit.INSTANCE);
        overviewViewModel.mutableItems.setValue(viewState);
        return Unit.INSTANCE;
    }
}
