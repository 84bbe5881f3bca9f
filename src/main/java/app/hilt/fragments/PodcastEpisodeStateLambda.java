/*
 * Turns a combined paging load update into a view state for PodcastEpisodeViewModel. It reads the
 * refresh status, the append end-of-pagination flag and the adapter's current item count. From
 * these it picks one of four states and hands it to the view model's viewState.
 */
package app.hilt.fragments;

import app.paging.CombinedPageStates;
import app.paging.LiveDataObserver;
import app.paging.PageLoadState;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;
import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastEpisodeViewModel;

import podcast.ui.PodcastFeedAdapter;
import viewstate.ArticleViewState;
import errorstate.ErrorStateOfKt;
import nl.selsaren.pubble.core_ui.error.ErrorType;

import p7.l_2;
import x7.j_2;
import q7.k_2;
import c7.r_2;

public final class PodcastEpisodeStateLambda implements l_2 {

    public final PodcastEpisodeFragment fragment;

    /**
     * Adapter whose item count decides whether the finished list counts as empty.
     */
    public final PodcastFeedAdapter viewModelHolder;

    public PodcastEpisodeStateLambda(PodcastEpisodeFragment fragment, PodcastFeedAdapter viewModelHolder) {
        this.fragment = fragment;
        this.viewModelHolder = viewModelHolder;
    }

    @Override
    public final Object h(Object loadState) {
        CombinedPageStates update = (CombinedPageStates) loadState;
        j_2<Object>[] properties = PodcastEpisodeFragment.delegatedProperties;
        PodcastEpisodeFragment fragment = this.fragment;
        k_2.f("this$0", fragment);
        LiveDataObserver viewModelHolder = this.viewModelHolder;
        k_2.f("$this_apply", viewModelHolder);
        k_2.f("it", update);
        PodcastEpisodeViewModel value = (PodcastEpisodeViewModel) fragment.episodeViewModel.getValue();
        int count = viewModelHolder.getItemCount();
        PageLoadState status = update.source.refresh;
        // loading finished at the end of the list without any items
        int isError = (status instanceof PageLoadState.Idle && update.append.endOfPaginationReached) && count < 1 ? 1 : 0;
        // Order of precedence: Loading comes first, then the empty-list case, then Failed with its
        // error mapped by errorStateOf, otherwise Ready. A Failed refresh on an empty list
        // therefore still shows the mapped error, because isError needs Idle.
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
