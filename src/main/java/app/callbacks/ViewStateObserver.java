/*
 * Applies an emitted value to a screen's views according to kind. Kind 0 renders an
 * ArticleViewState on the newspapers stand, kind 1 switches the downloads overview between its
 * normal and selection toolbars, and any other kind swaps the onboarding done and forward buttons
 * on the last page. Owner is cast to the type its kind expects. Every case returns c7.r_2.a.
 */
package app.callbacks;

import android.view.View;

import downloadsbinding.DownloadsOverviewBinding;

import nl.selsaren.pubble.core_ui.error.ErrorType;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment;
import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewFragment;

import onboardingbinding.OnboardingBinding;

import viewstate.ArticleViewState;

public final class ViewStateObserver implements p7.l_2 {
    public final int kind;
    public final Object owner;

    public ViewStateObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object h(Object value) {
        switch (kind) {
            case 0:
                ArticleViewState state = (ArticleViewState) value;
                NewspapersStandFragment standFragment = (NewspapersStandFragment) owner;
                // Each ArticleViewState subtype drives its own view: LoadingState drives only the
                // refresh indicator, ReadyState the list and ErrorState the error view. A
                // LoadingState therefore hides both the list and the error view.
                standFragment.getBinding().swipeRefreshLayout.setRefreshing(state instanceof ArticleViewState.LoadingState);
                View recyclerView = standFragment.getBinding().newspaperRecyclerView;
                recyclerView.setVisibility(state instanceof ArticleViewState.ReadyState ? 0 : 8);
                View errorView = standFragment.getBinding().errorView;
                boolean isError = state instanceof ArticleViewState.ErrorState;
                errorView.setVisibility(!isError ? 8 : 0);
                if (isError) {
                    ErrorType error = ((ArticleViewState.ErrorState) state).error;
                    ErrorView errorWidget = standFragment.getBinding().errorView;
                    ErrorView.showError(errorWidget, error);
                    // The error actions are set again on every ErrorState. One calls the
                    // fragment's navigateToDownloadsOverview, the other calls refresh on the
                    // header adapter, and the third slot is null.
                    ErrorView.setActions(errorWidget, new HomeNavigationFunction(0, standFragment, NewspapersStandFragment.class, "navigateToDownloadsOverview", "navigateToDownloadsOverview()V", 0), new AdapterRefreshFunction(0, (NewspaperAdapter) standFragment.header.getValue(), NewspaperAdapter.class, "refresh", "refresh()V", 0), null);
                }

                return c7.r_2.a;
            case 1:
                Boolean selecting = (Boolean) value;
                DownloadsOverviewFragment downloadsFragment = (DownloadsOverviewFragment) owner;
                DownloadsOverviewBinding downloadsBinding = downloadsFragment.getBinding();
                View toolbar = downloadsBinding.toolbar;
                toolbar.setVisibility(!selecting.booleanValue() ? 0 : 8);
                View contextualToolbar = downloadsBinding.contextualToolbar;
                // The two toolbars always have opposite visibility, so exactly one of them shows
                // at a time.
                contextualToolbar.setVisibility(selecting.booleanValue() ? 0 : 8);
                NewspaperAdapter adapter = downloadsFragment.getListAdapter();
                boolean selectionEnabled = selecting;
                // selectionMode is replaced before j is called, so the payload passed to j for
                // items 0 up to e() carries the new flag.
                adapter.selectionMode = new AdapterPayload.SelectionMode(selectionEnabled);
                adapter.j(0, adapter.e(), adapter.selectionMode);
                return c7.r_2.a;
            default:
                Boolean lastPage = (Boolean) value;
                OnboardingBinding onboardingBinding = (OnboardingBinding) owner;
                // g1.j_2.a runs on the container before the button visibilities change.
                g1.j_2.a(onboardingBinding.container, null);
                View doneButton = onboardingBinding.doneButton;
                // On the last page only the done button shows; on any other page only the forward
                // button shows.
                doneButton.setVisibility(lastPage.booleanValue() ? 0 : 8);
                View forwardButton = onboardingBinding.forwardButton;
                forwardButton.setVisibility(lastPage.booleanValue() ? 8 : 0);
                return c7.r_2.a;
        }
    }
}
