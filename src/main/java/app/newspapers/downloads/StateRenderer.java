/*
 * Renders a view state onto the downloads screen. The swipe spinner follows loading, the list and
 * the select menu item show only when ready, and the error view shows only on error. On error it
 * is filled with the error and given a retry action that calls refresh on the list adapter. Every
 * visibility is set on each call, so switching states does not leave the previous state's views
 * showing.
 */
package app.newspapers.downloads;

import android.view.MenuItem;
import android.view.View;

import app.callbacks.NewspaperAdapter;

import base.Unit;

import functions.Function1;

import internal.Intrinsics;

import newspapers.DownloadsOverviewBinding;

import nl.selsaren.pubble.core_ui.error.ErrorType;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewFragment;

import reflect.KProperty;

import solidam.nedag.R;

import viewstate.ArticleViewState;

public final class StateRenderer implements Function1 {
    public final DownloadsOverviewFragment fragment;

    public StateRenderer(DownloadsOverviewFragment downloadsOverviewFragment) {
        this.fragment = downloadsOverviewFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        NewspaperAdapter listAdapter;
        ArticleViewState articleViewState = (ArticleViewState) obj;
        KProperty<Object>[] properties = DownloadsOverviewFragment.propertyDelegates;
        DownloadsOverviewFragment downloadsOverviewFragment = this.fragment;
        Intrinsics.checkNotNullParameter("this$0", downloadsOverviewFragment);
        DownloadsOverviewBinding binding = downloadsOverviewFragment.getBinding();
        binding.swipeContainer.setRefreshing(articleViewState instanceof ArticleViewState.LoadingState);
        View newspaperRecyclerView = binding.newspaperRecyclerView;
        Intrinsics.checkNotNullExpressionValue("newspaperRecyclerView", newspaperRecyclerView);
        boolean isReady = articleViewState instanceof ArticleViewState.ReadyState;
        // 0 and 8 are View.VISIBLE and View.GONE. GONE also removes the list from layout, so it
        // takes no space.
        newspaperRecyclerView.setVisibility(isReady ? 0 : 8);
        ErrorView errorView = binding.errorView;
        Intrinsics.checkNotNullExpressionValue("errorView", errorView);
        boolean isError = articleViewState instanceof ArticleViewState.ErrorState;
        errorView.setVisibility(isError ? 0 : 8);
        MenuItem item = binding.toolbar.getMenu().findItem(R.id.select);
        // The toolbar menu may not contain the select item, so a missing item is skipped instead
        // of being dereferenced.
        if (item != null) {
            item.setVisible(isReady);
        }
        if (isError) {
            ErrorType errorType = ((ArticleViewState.ErrorState) articleViewState).error;
            ErrorView shownErrorView = downloadsOverviewFragment.getBinding().errorView;
            ErrorView.showError(shownErrorView, errorType);
            listAdapter = downloadsOverviewFragment.getListAdapter();
            // Passes the adapter currently in use together with a reference to its refresh()
            // method, so the error view's button reloads that adapter's list.
            shownErrorView.setActionsForButtons(new NotificationSettingsAction(0, listAdapter, NewspaperAdapter.class, "refresh", "refresh()V", 0, 0));
        }
        return Unit.INSTANCE;
    }
}
