/*
 * Builds on demand an object a screen needs, chosen by kind. Kind 0 gives an item-content binding
 * for a selectable item holder. Kinds 3 and 4 give view bindings that first check a fragment's
 * root layout. Kinds 1, 2, 5 and every other value give list adapters or factories wired to
 * fragment and view-model methods. Each case casts the single owner to the type it expects, so
 * kind and owner must be paired when the object is constructed. The adapter callbacks are function
 * objects built from a receiver, an owner class, a method name and a JVM descriptor. The binding
 * cases throw a NullPointerException naming the first view id whose lookup returned null.
 */
package app.listeners;

import J8.G_2;

import app.article.observers.ScreenCallbacks;

import app.bindings.ItemContentBinding;

import formatting.DateFormatter;

import app.deleteaccount.DeleteAccountBinding;

import app.grid.GridBinding;

import app.hilt.fragments.FragmentCallback;
import app.hilt.fragments.PodcastEpisodeStateLambda;

import app.search.ArticleTeaserFactory;
import app.search.SearchFragmentCallback;

import formatting.DateFormatterKt;

import app.ui.readarticles.ArticleTeaserAdapter;
import app.ui.readarticles.ReadArticlesFragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.J_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import nl.selsaren.pubble.account.ui.deleteaccount.DeleteAccountFragment;
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.grid.ui.GridFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment.DateFormatFunction;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment.EpisodeClickFunction;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment.GradientFunction;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment.PlayOrPauseFunction;
import nl.selsaren.pubble.search.ui.SearchFragment;
import nl.selsaren.pubble.search.ui.SearchFragment.PlaceDateFunction;

import podcast.ui.PodcastFeedAdapter;

import q7.k_2;

import savedarticles.SavedArticlesAdapter;
import savedarticles.SavedArticlesFragment;
import savedarticles.SavedArticlesFragment.ArticleClickHandler;
import savedarticles.SavedArticlesFragment.NavigationHandler;

import solidam.nedag.R;

import x7.j_2;

import app.ui.readarticles.ReadArticlesFragment.TeaserClickHandler;

public final class ViewBindingProvider implements p7.a_2 {
    public final int kind;
    /**
     * Holds one of the screen types cast below; a type that does not match kind throws
     * ClassCastException inside c.
     */
    public final J_2 owner;

    public ViewBindingProvider(J_2 owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object c() {
        // Kinds 0 to 5 each have their own case; any other value, negative ones included, builds
        // the saved-articles adapter.
        switch (this.kind) {
            case 0:
                SelectableItemViewHolder selectableItemViewHolder = (SelectableItemViewHolder) this.owner;
                k_2.f("this$0", selectableItemViewHolder);
                // Binds the itemContent view taken from the holder's existing binding, so the
                // result wraps views that holder already has.
                return ItemContentBinding.bind(selectableItemViewHolder.binding.itemContent);
            case 1:
                PodcastEpisodeFragment podcastEpisodeFragment = (PodcastEpisodeFragment) this.owner;
                j_2<Object>[] podcastDelegates = PodcastEpisodeFragment.propertyDelegates;
                k_2.f("this$0", podcastEpisodeFragment);
                // These three callbacks each target a fragment method with one parameter, hence
                // arity 1, and hold the fragment as receiver.
                EpisodeClickFunction episodeClickFunction = new EpisodeClickFunction(1, podcastEpisodeFragment, PodcastEpisodeFragment.class, "onPodcastEpisodeClick", "onPodcastEpisodeClick(Lnl/selsaren/pubble/core_ui/component/model/PodcastEpisode;)V", 0);
                PlayOrPauseFunction playOrPauseFunction = new PlayOrPauseFunction(1, podcastEpisodeFragment, PodcastEpisodeFragment.class, "onPlayOrPausePodcastEpisode", "onPlayOrPausePodcastEpisode(Lnl/selsaren/pubble/core_ui/component/model/PodcastEpisode;)V", 0);
                GradientFunction gradientFunction = new GradientFunction(1, podcastEpisodeFragment, PodcastEpisodeFragment.class, "applyGradient", "applyGradient(Landroid/graphics/drawable/GradientDrawable;)V", 0);
                DateFormatter dateFormatter = podcastEpisodeFragment.dateFormatter;
                // The adapter cannot be built without the fragment's date formatter. When that
                // field is null, k_2.l is called with the field name and then throw null raises a
                // NullPointerException, so no adapter is returned.
                if (dateFormatter != null) {
                    // formatDateAs takes a DisplayDateFormatter, a FormatOption and a Date. With
                    // dateFormatter bound as its first argument, two arguments remain, hence arity
                    // 2.
                    PodcastFeedAdapter podcastFeedAdapter = new PodcastFeedAdapter(episodeClickFunction, new FragmentCallback(), playOrPauseFunction, gradientFunction, new DateFormatFunction(2, dateFormatter, DateFormatterKt.class, "formatDateAs", "formatDateAs(Lnl/selsaren/pubble/domain/dateformatter/DisplayDateFormatter;Lnl/selsaren/pubble/core_ui/enums/FormatOption;Ljava/util/Date;)Ljava/lang/String;", 1));
                    // z receives a lambda holding both the fragment and this adapter, and it runs
                    // before the adapter is returned to the caller.
                    podcastFeedAdapter.z(new PodcastEpisodeStateLambda(podcastEpisodeFragment, podcastFeedAdapter));
                    return podcastFeedAdapter;
                }
                k_2.l("dateFormatter");
                throw null;
            case 2:
                SearchFragment searchFragment = (SearchFragment) this.owner;
                j_2<Object>[] searchDelegates = SearchFragment.propertyDelegates;
                k_2.f("this$0", searchFragment);
                ScreenCallbacks screenCallbacks = new ScreenCallbacks(3, searchFragment);
                DateFormatter searchDateFormatter = searchFragment.dateFormatter;
                // Same rule as the podcast case: with no date formatter, no factory is built and a
                // NullPointerException follows.
                if (searchDateFormatter != null) {
                    ArticleTeaserFactory articleTeaserFactory = new ArticleTeaserFactory(screenCallbacks, new PlaceDateFunction(2, searchDateFormatter, DateFormatterKt.class, "formatDateAs", "formatDateAs(Lnl/selsaren/pubble/domain/dateformatter/DisplayDateFormatter;Lnl/selsaren/pubble/core_ui/enums/FormatOption;Ljava/util/Date;)Ljava/lang/String;", 1));
                    // As with the podcast adapter, the factory is passed through z, paired with
                    // the fragment, before it is returned.
                    articleTeaserFactory.z(new SearchFragmentCallback(searchFragment, articleTeaserFactory));
                    return articleTeaserFactory;
                }
                k_2.l("dateFormatter");
                throw null;
            case 3:
                DeleteAccountFragment deleteAccountFragment = (DeleteAccountFragment) this.owner;
                j_2<Object>[] deleteAccountDelegates = DeleteAccountFragment.delegatedProperties;
                k_2.f("this$0", deleteAccountFragment);
                // The existing root view is checked, not inflated. Each required id is passed with
                // it to G_2.c in turn, and i always holds the id being checked. The first null
                // result falls through to the exception below with that id. For example, if the
                // title view is absent, i equals R.id.title and the message ends with that
                // resource's name.
                View rootView = deleteAccountFragment.U();
                int i = R.id.appbar;
                // appbar, delete_icon, the description and bullet-point texts, profile_icon, title
                // and warning_icon only have to be present. Only the loader, the button, the
                // scroll view and the toolbar are kept in the binding.
                if (((AppBarLayout) G_2.c(rootView, R.id.appbar)) != null) {
                    i = R.id.content_loader;
                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) G_2.c(rootView, R.id.content_loader);
                    if (circularProgressIndicator != null) {
                        i = R.id.delete_account;
                        Button button = (Button) G_2.c(rootView, R.id.delete_account);
                        if (button != null) {
                            i = R.id.delete_icon;
                            if (((ImageView) G_2.c(rootView, R.id.delete_icon)) != null) {
                                i = R.id.description;
                                if (((TextView) G_2.c(rootView, R.id.description)) != null) {
                                    i = R.id.description_bullet_point1;
                                    if (((TextView) G_2.c(rootView, R.id.description_bullet_point1)) != null) {
                                        i = R.id.description_bullet_point2;
                                        if (((TextView) G_2.c(rootView, R.id.description_bullet_point2)) != null) {
                                            i = R.id.description_bullet_point3;
                                            if (((TextView) G_2.c(rootView, R.id.description_bullet_point3)) != null) {
                                                i = R.id.profile_icon;
                                                if (((ImageView) G_2.c(rootView, R.id.profile_icon)) != null) {
                                                    i = R.id.scrollView;
                                                    ScrollView scrollView = (ScrollView) G_2.c(rootView, R.id.scrollView);
                                                    if (scrollView != null) {
                                                        i = R.id.title;
                                                        if (((TextView) G_2.c(rootView, R.id.title)) != null) {
                                                            i = R.id.toolbar;
                                                            MaterialToolbar materialToolbar = (MaterialToolbar) G_2.c(rootView, R.id.toolbar);
                                                            if (materialToolbar != null) {
                                                                i = R.id.warning_icon;
                                                                if (((ImageView) G_2.c(rootView, R.id.warning_icon)) != null) {
                                                                    // The root is cast to ConstraintLayout, so a root of
                                                                    // another type throws ClassCastException even when
                                                                    // every child was found.
                                                                    return new DeleteAccountBinding((ConstraintLayout) rootView, circularProgressIndicator, button, scrollView, materialToolbar);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after a null lookup; getResourceName turns the id held in i into a
                // readable resource name for the message.
                String resourceName = rootView.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 4:
                GridFragment gridFragment = (GridFragment) this.owner;
                j_2<Object>[] gridDelegates = GridFragment.propertyDelegates;
                k_2.f("this$0", gridFragment);
                // Same check as the delete-account case, with i2 tracking the current id. Here
                // every child that is looked up is also kept in the binding.
                View gridRootView = gridFragment.U();
                int i2 = R.id.appbar;
                AppBarLayout appBarLayout = (AppBarLayout) G_2.c(gridRootView, R.id.appbar);
                if (appBarLayout != null) {
                    i2 = R.id.content_container;
                    FrameLayout frameLayout = (FrameLayout) G_2.c(gridRootView, R.id.content_container);
                    if (frameLayout != null) {
                        i2 = R.id.error_view;
                        ErrorView errorView = (ErrorView) G_2.c(gridRootView, R.id.error_view);
                        if (errorView != null) {
                            i2 = R.id.grid_components_recycler_view;
                            RecyclerView recyclerView = (RecyclerView) G_2.c(gridRootView, R.id.grid_components_recycler_view);
                            if (recyclerView != null) {
                                i2 = R.id.swipeContainer;
                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) G_2.c(gridRootView, R.id.swipeContainer);
                                if (swipeRefreshLayout != null) {
                                    i2 = R.id.toolbar;
                                    MaterialToolbar materialToolbar2 = (MaterialToolbar) G_2.c(gridRootView, R.id.toolbar);
                                    if (materialToolbar2 != null) {
                                        // The root is again cast to ConstraintLayout, so the
                                        // layout's root type must match.
                                        return new GridBinding((ConstraintLayout) gridRootView, appBarLayout, frameLayout, errorView, recyclerView, swipeRefreshLayout, materialToolbar2);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the six lookups returned null; i2 names that view.
                String resourceName2 = gridRootView.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            case 5:
                ReadArticlesFragment readArticlesFragment = (ReadArticlesFragment) this.owner;
                j_2<Object>[] readArticlesDelegates = ReadArticlesFragment.propertyDelegates;
                k_2.f("this$0", readArticlesFragment);
                // Teaser clicks go to navigate on the NavigationViewModel. That view model is
                // fetched through navigationViewModel.getValue() once, when the adapter is built.
                return new ArticleTeaserAdapter(new TeaserClickHandler(1, (NavigationViewModel) readArticlesFragment.navigationViewModel.getValue(), NavigationViewModel.class, "navigate", "navigate(Lnl/selsaren/pubble/core_ui/teaser/model/Teaser;)V", 0));
            default:
                SavedArticlesFragment savedArticlesFragment = (SavedArticlesFragment) this.owner;
                j_2<Object>[] savedArticlesDelegates = SavedArticlesFragment.bindingProperties;
                k_2.f("this$0", savedArticlesFragment);
                // The saved-articles adapter gets two callbacks: navigation through the view
                // model, and the fragment's showDeletionConfirmationDialog, which takes an
                // ArticleTeaser.
                return new SavedArticlesAdapter(new NavigationHandler(1, (NavigationViewModel) savedArticlesFragment.navigationViewModel.getValue(), NavigationViewModel.class, "navigate", "navigate(Lnl/selsaren/pubble/core_ui/teaser/model/Teaser;)V", 0), new ArticleClickHandler(1, savedArticlesFragment, SavedArticlesFragment.class, "showDeletionConfirmationDialog", "showDeletionConfirmationDialog(Lnl/selsaren/pubble/core_ui/teaser/model/ArticleTeaser;)V", 0));
        }
    }
}
