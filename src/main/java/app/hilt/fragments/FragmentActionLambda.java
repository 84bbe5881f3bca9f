/*
 * Runs one of three fragment actions, chosen by kind, and returns r_2.a in every case. Kind 0 asks
 * the episode fragment's feed adapter to retry. Kind 1 starts deleting the account. Any other kind
 * asks the read-articles adapter to retry. The held fragment must be of the type its kind expects,
 * or the cast throws ClassCastException.
 */
package app.hilt.fragments;

import androidx.fragment.app.Fragment;

import nl.selsaren.pubble.account.ui.AccountViewModel;
import nl.selsaren.pubble.account.ui.deleteaccount.DeleteAccountFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;

import p7.a_2;
import x7.j_2;
import q7.k_2;
import c7.r_2;
import coroutines.CoroutineLauncher;
import scopes.FragmentUtilsKt;
import account.ui.tasks.DeleteAccountCoroutine;
import viewstate.ArticleViewState;
import podcast.ui.PodcastFeedAdapter;
import app.ui.readarticles.ReadArticlesFragment;

public final class FragmentActionLambda implements a_2 {

    public final Fragment fragment;

    public final int kind;

    public FragmentActionLambda(final int kind, final Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        Fragment fragment = this.fragment;
        switch (kind) {

            case 0: {
                j_2<Object>[] properties0 = PodcastEpisodeFragment.delegatedProperties;
                PodcastEpisodeFragment episodeFragment = (PodcastEpisodeFragment) fragment;
                k_2.f("this$0", episodeFragment);
                ((PodcastFeedAdapter) episodeFragment.feedAdapter.getValue()).retry();
                return r_2.a;
            }

            case 1: {
                j_2<Object>[] properties1 = DeleteAccountFragment.delegatedProperties;
                DeleteAccountFragment deleteFragment = (DeleteAccountFragment) fragment;
                k_2.f("this$0", deleteFragment);
                AccountViewModel model = deleteFragment.getAccountViewModel();
                // A LoadingState is handed to deleteAccountState before the coroutine is launched,
                // so the loading state is set ahead of any work the coroutine does.
                model.deleteAccountState.k(new ArticleViewState.LoadingState<>(false));
                // The DeleteAccountCoroutine is given the view model itself and is launched in the
                // scope obtained from that view model, not from the fragment.
                CoroutineLauncher.launch(FragmentUtilsKt.viewModelScope(model), null, null, new DeleteAccountCoroutine(model, null), 3);
                return r_2.a;
            }

            // Any kind other than 0 and 1 is treated as a ReadArticlesFragment.
            default: {
                j_2<Object>[] properties2 = ReadArticlesFragment.propertyDelegates;
                ReadArticlesFragment readFragment = (ReadArticlesFragment) fragment;
                k_2.f("this$0", readFragment);
                readFragment.getAdapter().retry();
                return r_2.a;
            }
        }
    }
}
