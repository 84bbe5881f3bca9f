/*
 * Produces one of two results by kind. Kind 0 builds a PagingLoadStateAdapter whose callback is a
 * ScreenActionRunner of kind 1 bound to the PodcastFragment. Any other kind makes the
 * AccountFragment's view model fetch newsletters, hands a new ValueState to accountSectionsState,
 * and returns r_2.a.
 */
package app.hilt.fragments;

import app.article.observers.ScreenActionRunner;
import loading.PagingLoadStateAdapter;

import androidx.fragment.app.Fragment;

import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountViewModel;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;

import p7.a_2;
import x7.j_2;
import q7.k_2;
import c7.r_2;
import viewstate.ValueState;

public final class PodcastFragmentActionLambda implements a_2 {

    public final Fragment fragment;

    public final int kind;

    public PodcastFragmentActionLambda(final int kind, final Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        Fragment fragment = this.fragment;
        switch (kind) {

            case 0: {
                j_2<Object>[] properties = PodcastFragment.delegates;
                PodcastFragment podcastFragment = (PodcastFragment) fragment;
                k_2.f("this$0", podcastFragment);
                // This branch returns the new adapter itself. The other branch returns r_2.a.
                return new PagingLoadStateAdapter(new ScreenActionRunner(1, podcastFragment));
            }

            default: {
                j_2<Object>[] properties1 = AccountFragment.bindingDelegates;
                AccountFragment accountFragment = (AccountFragment) fragment;
                k_2.f("this$0", accountFragment);
                AccountViewModel model = accountFragment.getAccountViewModel();
                // fetchNewsletters is called before the sections state is replaced with a
                // ValueState holding null and false.
                model.fetchNewsletters();
                model.accountSectionsState.k(new ValueState<>(null, false));
                return r_2.a;
            }
        }
    }
}
