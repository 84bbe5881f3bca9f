/*
 * Turns a G0.r_2 value, together with the adapter's item count, into an ArticleViewState and hands
 * it to the newspapers stand view model through mutableSnackbar.k. Both error outcomes carry the
 * view model's current errorState.
 */
package app.callbacks;

import nl.selsaren.pubble.core_ui.error.ErrorType;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandViewModel;

import viewstate.ArticleViewState;

public final class NewspaperStateHandler implements p7.l_2 {
    public final NewspaperAdapter adapter;
    public final NewspapersStandFragment fragment;

    public NewspaperStateHandler(NewspapersStandFragment fragment, NewspaperAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final Object h(Object viewState) {
        G0.r_2 loadStates = (G0.r_2) viewState;
        NewspapersStandFragment standFragment = fragment;
        NewspaperAdapter newspaperAdapter = adapter;
        NewspapersStandViewModel viewModel = standFragment.getNewspapersStandViewModel();
        int itemCount = newspaperAdapter.e();
        boolean notLoading = loadStates.d.a instanceof G0.M_2.c_2;
        // Nothing to show once loading has finished without any items
        boolean empty;
        if (notLoading && loadStates.c.a && itemCount < 1) {
            empty = true;
        } else {
            empty = false;
        }

        G0.M_2 refreshState = loadStates.d.a;
        ArticleViewState state;
        // A G0.M_2.b_2 in loadStates.d.a takes priority over every other check and gives
        // LoadingState(true), even when there are no items.
        if (refreshState instanceof G0.M_2.b_2) {
            state = new ArticleViewState.LoadingState<>(true);
        } else {
            ErrorType.Custom error = viewModel.errorState;
            // For example, with 0 items, loadStates.d.a a G0.M_2.c_2 and loadStates.c.a true,
            // empty is true and ErrorState results; with 3 items and the same load state,
            // ReadyState results. A G0.M_2.a_2 gives ErrorState whatever the count.
            if (empty) {
                state = new ArticleViewState.ErrorState<>(error);
            } else if (refreshState instanceof G0.M_2.a_2) {
                state = new ArticleViewState.ErrorState<>(error);
            } else {
                state = new ArticleViewState.ReadyState<>(c7.r_2.a);
            }
        }

        viewModel.mutableSnackbar.k(state);
        return c7.r_2.a;
    }
}
