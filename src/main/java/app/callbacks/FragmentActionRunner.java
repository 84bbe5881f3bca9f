/*
 * Runs a no-argument action, picked by kind, against the owning fragment. Kind 0 calls C() on the
 * newspapers stand header adapter, 1 retries the article view model, 2 reloads the consent view
 * model, 3 calls C() on the podcasts list adapter, and any other kind builds a MyNewsBinding from
 * the my-news fragment's view. Owner is cast to the type its kind expects, so a mismatched pair
 * throws ClassCastException. Cases 0 to 3 return c7.r_2.a; the default returns the binding.
 */
package app.callbacks;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import mynewsbinding.MyNewsBinding;

import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentFragment;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.mynews.ui.MyNewsFragment;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

import solidam.nedag.R;

public final class FragmentActionRunner implements p7.a_2 {
    public final int kind;
    public final Fragment owner;

    public FragmentActionRunner(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object c() {
        switch (kind) {
            case 0:
                NewspapersStandFragment standFragment = (NewspapersStandFragment) owner;
                ((NewspaperAdapter) standFragment.header.getValue()).C();
                return c7.r_2.a;
            case 1:
                ArticleFragment articleFragment = (ArticleFragment) owner;
                articleFragment.getArticleViewModel().retry();
                return c7.r_2.a;
            case 2:
                PubbleConsentFragment consentFragment = (PubbleConsentFragment) owner;
                consentFragment.getViewModel().reload();
                return c7.r_2.a;
            case 3:
                PodcastsOverviewFragment podcastsFragment = (PodcastsOverviewFragment) owner;
                podcastsFragment.getListAdapter().C();
                return c7.r_2.a;
            default:
                Fragment myNewsFragment = (MyNewsFragment) owner;
                View view = myNewsFragment.U();
                // id always holds the view currently being looked up, so when a lookup fails the
                // exception below names exactly that view.
                int id = R.id.appbar;
                // Views are checked in a fixed order: appbar, error_view, menu_loader, tab_layout,
                // toolbar, then view_pager, and the first null result ends the chain. appbar only
                // has to be present, because the binding takes just the other five views.
                if ((AppBarLayout) J8.G_2.c(view, R.id.appbar) != null) {
                    id = R.id.error_view;
                    ErrorView errorView = (ErrorView) J8.G_2.c(view, R.id.error_view);
                    if (errorView != null) {
                        id = R.id.menu_loader;
                        CircularProgressIndicator menuLoader = (CircularProgressIndicator) J8.G_2.c(view, R.id.menu_loader);
                        if (menuLoader != null) {
                            id = R.id.tab_layout;
                            TabLayout tabLayout = (TabLayout) J8.G_2.c(view, R.id.tab_layout);
                            if (tabLayout != null) {
                                id = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) J8.G_2.c(view, R.id.toolbar);
                                if (toolbar != null) {
                                    id = R.id.view_pager;
                                    ViewPager2 viewPager = (ViewPager2) J8.G_2.c(view, R.id.view_pager);
                                    if (viewPager != null) {
                                        // The root view itself is cast to CoordinatorLayout, so a
                                        // different root type throws ClassCastException rather
                                        // than the NullPointerException below.
                                        return new MyNewsBinding((CoordinatorLayout) view, errorView, menuLoader, tabLayout, toolbar, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if error_view and menu_loader are found but tab_layout is not, id
                // is R.id.tab_layout here and the message ends with that view's resource name.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
