/*
 * Turns a combined paging load update into a view state for PodcastViewModel. It uses the same
 * rules as the episode screen: the refresh status, the append end-of-pagination flag and the
 * adapter's current item count choose a loading, no-results, error or ready state. That state is
 * handed to the view model's viewState.
 */
package app.hilt.fragments;

import app.paging.CombinedPageStates;
import app.paging.LiveDataObserver;
import app.paging.PageLoadState;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;
import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastViewModel;

import podcast.ui.PodcastFeedAdapter;
import viewstate.ArticleViewState;
import errorstate.ErrorStateOfKt;
import nl.selsaren.pubble.core_ui.error.ErrorType;

import p7.l_2;
import x7.j_2;
import q7.k_2;
import c7.r_2;

public final class PodcastStateLambda implements l_2 {

    public final PodcastFragment fragment;

    /**
     * Adapter whose current item count is read on each update to find an empty result.
     */
    public final PodcastFeedAdapter viewModelHolder;

    public PodcastStateLambda(PodcastFragment fragment, PodcastFeedAdapter viewModelHolder) {
        this.fragment = fragment;
        this.viewModelHolder = viewModelHolder;
    }

    @Override
    public final Object h(Object loadState) {
        CombinedPageStates update = (CombinedPageStates) loadState;
        j_2<Object>[] properties = PodcastFragment.delegates;
        PodcastFragment podcastFragment = this.fragment;
        k_2.f("this$0", podcastFragment);
        LiveDataObserver viewModelHolder = this.viewModelHolder;
        k_2.f("$this_apply", viewModelHolder);
        k_2.f("it", update);
        PodcastViewModel value = (PodcastViewModel) podcastFragment.podcastViewModel.getValue();
        int count = viewModelHolder.getItemCount();
        PageLoadState status = update.source.refresh;
        // loading finished at the end of the list without any items
        int isError = (status instanceof PageLoadState.Idle && update.append.endOfPaginationReached) && count < 1 ? 1 : 0;
        // Loading is checked first, then the empty result, then Failed through errorStateOf, with
        // Ready as the fallback. Because isError needs Idle, a Failed refresh with no items still
        // shows the mapped error.
        ArticleViewState state = status instanceof PageLoadState.Loading
                ? new ArticleViewState.LoadingState<>(false)
                : isError != 0
                ? new ArticleViewState.ErrorState<>(new ErrorType.NoResults(0, 0, 0, 63, null))
                : status instanceof PageLoadState.Failed
                ? ErrorStateOfKt.errorStateOf(((PageLoadState.Failed) status).error)
                : new ArticleViewState.ReadyState<>(r_2.a);

        value.viewState.k(state);
        return r_2.a;
    }
}
