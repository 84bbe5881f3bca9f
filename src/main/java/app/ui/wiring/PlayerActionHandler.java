/*
 * Serves two fragments through one callback class, with the branch picked by kind: kind 0 reads
 * the argument as a Boolean and swaps the player's play/pause button icon. Every other kind reads
 * the argument as an E0_2 and passes it, with the podcast fragment's view lifecycle, to the feed
 * adapter's D method. The fragment must match the kind, or the cast throws ClassCastException.
 * Both paths return r_2.a.
 */
package app.ui.wiring;

import G0.E0_2;
import G0.I0_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import c7.r_2;
import nl.selsaren.pubble.player.ui.PlayerFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;
import p7.l_2;
import podcast.ui.PodcastFeedAdapter;
import q7.k_2;
import solidam.nedag.R;
import x7.j_2;

public final class PlayerActionHandler implements l_2 {
    public final int kind;
    public final Fragment fragment;

    public PlayerActionHandler(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object h(Object obj) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // A null argument throws here during unboxing, before the fragment is touched.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                j_2<Object>[] playerProperties = PlayerFragment.delegatedProperties;
                PlayerFragment playerFragment = (PlayerFragment) fragment;
                k_2.f("this$0", playerFragment);
                // True shows the pause drawable and false shows the play drawable.
                playerFragment.getBinding().playPause.setImageResource(booleanValue ? R.drawable.pause : R.drawable.play);
                return r_2.a;
            default:
                // Any kind other than 0 reaches this branch, so a player fragment paired with a
                // nonzero kind fails at the cast below.
                E0_2 lifecycleEvent = (E0_2) obj;
                j_2<Object>[] podcastProperties = PodcastFragment.delegates;
                PodcastFragment podcastFragment = (PodcastFragment) fragment;
                k_2.f("this$0", podcastFragment);
                // The adapter is read through the fragment's delegate on each call, so this code
                // keeps no reference to it.
                I0_2 podcastAdapter = (PodcastFeedAdapter) podcastFragment.adapter.getValue();
                // The view's lifecycle is passed with the event to the adapter.
                Lifecycle lifecycle = podcastFragment.getViewLifecycleOwner().getLifecycle();
                k_2.c(lifecycleEvent);
                podcastAdapter.D(lifecycle, lifecycleEvent);
                return r_2.a;
        }
    }

}
