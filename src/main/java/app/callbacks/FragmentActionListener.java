/*
 * Bundles three callback methods that each act on an owner object fixed at construction. c() picks
 * its action by kind: kind 0 calls B() on the newspapers stand header adapter and then passes a
 * RefreshNotificationBannersCoroutine to w9.a_2.g, and any other kind calls B() on the podcasts
 * list adapter. The other two methods ignore kind.
 */
package app.callbacks;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandViewModel;
import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

import solidam.nedag.R;

public final class FragmentActionListener implements SwipeRefreshLayout.f_2, Toolbar.h_2, a3.l_2.a_2 {
    public final int kind;
    public final Object owner;

    public FragmentActionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void c() {
        // Only c() reads kind. h and onMenuItemClick always treat owner as a List or as a
        // DownloadsOverviewFragment, so owner must suit whichever method is actually called.
        switch (kind) {
            case 0:
                NewspapersStandFragment standFragment = (NewspapersStandFragment) owner;
                ((NewspaperAdapter) standFragment.header.getValue()).B();
                NewspapersStandViewModel viewModel = standFragment.getNewspapersStandViewModel();
                w9.a_2.g(T3.b_2.j(viewModel), null, null, new RefreshNotificationBannersCoroutine(viewModel, null), 3);
                break;
            default:
                PodcastsOverviewFragment podcastsFragment = (PodcastsOverviewFragment) owner;
                podcastsFragment.getListAdapter().B();
                break;
        }
    }

    /**
     * The owner is cast to a raw List and handed to the listener's n, which throws
     * ClassCastException if owner is not a List.
     */
    @Override
    public final void h(Object listener) {
        ((com.google.android.exoplayer2.w_2.c_2) listener).n((List) owner);
    }

    @Override
    public final void onMenuItemClick(MenuItem item) {
        DownloadsOverviewFragment downloadsFragment = (DownloadsOverviewFragment) owner;
        // Any menu item other than R.id.select is ignored, and selection mode is only ever
        // switched on here, never off.
        if (item.getItemId() == R.id.select) {
            downloadsFragment.getOverviewViewModel().setSelectionMode(true);
        }
    }
}
