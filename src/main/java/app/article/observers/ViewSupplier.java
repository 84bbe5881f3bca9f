/*
 * Produces one of eight results on each c() call, chosen by caseId for the single target given at
 * construction. Cases 1, 3 and 4 build view bindings from the view a fragment's U() returns, while
 * cases 6 and 7 pass that view to RecyclerBinding.bind. Case 0 emits a share event on an
 * ArticleFragment's view model. Case 2 creates a new ReadArticlesPagingSource and stores it in a
 * ReadArticlesRepository. Case 5 builds a PagingLoadStateAdapter for a GridFragment. target is
 * typed Object because case 2 receives a repository rather than a fragment.
 */
package app.article.observers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import app.banners.ReadArticlesRepository;
import app.banners.ReadArticlesPagingSource;
import loading.PagingLoadStateAdapter;
import app.callbacks.ViewBindingProvider;
import app.ui.onboarding.JournalismSlidesFragment;
import app.ui.readarticles.ReadArticlesFragment;
import savedarticles.SavedArticlesFragment;
import onboardingbinding.JournalismSlidesBinding;
import podcastbinding.PodcastEpisodeBinding;
import accountbinding.AccountDeletedBinding;
import listbinding.RecyclerBinding;
import nl.selsaren.pubble.account.ui.deleteaccount.AccountDeletedFragment;
import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.core_ui.utils.NestedScrollableHost;
import nl.selsaren.pubble.grid.ui.GridFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;
import solidam.nedag.R;

public final class ViewSupplier implements p7.a_2 {
  // Selects which of the merged lambda bodies this instance runs.
  public final int caseId;
  /**
   * Cast per case, for caseId 0 to 6 and then any other value: ArticleFragment,
   * JournalismSlidesFragment, ReadArticlesRepository, PodcastEpisodeFragment,
   * AccountDeletedFragment, GridFragment, ReadArticlesFragment, SavedArticlesFragment.
   */
  public final Object target;

  @Override
  public final Object c() {
    // Every lookup case assigns Id before its first lookup, so this starting value never reaches
    // an exception message; cases without lookups ignore Id.
    int Id = R.id.title;
    Object obj = this.target;
    switch (caseId) {
      case 0:
        x7.j_2<Object>[] delegatedProperties = ArticleFragment.delegatedProperties;
        ArticleFragment articleFragment = (ArticleFragment) obj;
        q7.k_2.f("this$0", articleFragment);
        ArticleViewModel.emitShareEvent(articleFragment.getArticleViewModel());
        return c7.r_2.a;
      case 1:
        JournalismSlidesFragment.Companion companion = JournalismSlidesFragment.Companion;
        JournalismSlidesFragment journalismSlidesFragment = (JournalismSlidesFragment) obj;
        q7.k_2.f("this$0", journalismSlidesFragment);
        View inflate = journalismSlidesFragment.U();
        Id = R.id.description;
        // The lookups run description, image_pager_tabs, nested_scrollable_host, title, viewpager,
        // and the first null ends the chain with the exception naming that view.
        // nested_scrollable_host is required but is not passed to the binding.
        TextView textView = (TextView) J8.G_2.c(inflate, R.id.description);
        if (textView != null) {
          Id = R.id.image_pager_tabs;
          TabLayout tabLayout = (TabLayout) J8.G_2.c(inflate, R.id.image_pager_tabs);
          if (tabLayout != null) {
            Id = R.id.nested_scrollable_host;
            NestedScrollableHost nestedScrollableHost = (NestedScrollableHost) J8.G_2.c(inflate, R.id.nested_scrollable_host);
            if (nestedScrollableHost != null) {
              Id = R.id.title;
              TextView textView2 = (TextView) J8.G_2.c(inflate, R.id.title);
              if (textView2 != null) {
                Id = R.id.viewpager;
                ViewPager2 viewPager2 = (ViewPager2) J8.G_2.c(inflate, R.id.viewpager);
                if (viewPager2 != null) {
                  return new JournalismSlidesBinding((ConstraintLayout) inflate, textView, tabLayout, textView2, viewPager2);
                }
              }
            }
          }
        }
        String resourceName = inflate.getResources().getResourceName(Id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      case 2:
        ReadArticlesRepository readArticlesRepository = (ReadArticlesRepository) obj;
        q7.k_2.f("this$0", readArticlesRepository);
        // The assignment expression both stores the new source on the repository and returns it.
        // Each call therefore replaces the stored source with a fresh one built on the same api.
        return readArticlesRepository.pagingSource = new ReadArticlesPagingSource(readArticlesRepository.api);
      case 3:
        x7.j_2<Object>[] delegatedProperties2 = PodcastEpisodeFragment.delegatedProperties;
        PodcastEpisodeFragment podcastEpisodeFragment = (PodcastEpisodeFragment) obj;
        q7.k_2.f("this$0", podcastEpisodeFragment);
        View inflate2 = podcastEpisodeFragment.U();
        Id = R.id.appbar;
        // All six views are required and are checked in order. appbar is checked but not kept in
        // the binding, and gradient is looked up as a plain View with no cast.
        AppBarLayout appBarLayout = (AppBarLayout) J8.G_2.c(inflate2, R.id.appbar);
        if (appBarLayout != null) {
          Id = R.id.content_loader;
          CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) J8.G_2.c(inflate2, R.id.content_loader);
          if (circularProgressIndicator != null) {
            Id = R.id.error_view;
            ErrorView errorView = (ErrorView) J8.G_2.c(inflate2, R.id.error_view);
            if (errorView != null) {
              Id = R.id.gradient;
              View gradient = J8.G_2.c(inflate2, R.id.gradient);
              if (gradient != null) {
                Id = R.id.podcast_episodes_recycler_view;
                RecyclerView recyclerView = (RecyclerView) J8.G_2.c(inflate2, R.id.podcast_episodes_recycler_view);
                if (recyclerView != null) {
                  Id = R.id.toolbar;
                  MaterialToolbar materialToolbar = (MaterialToolbar) J8.G_2.c(inflate2, R.id.toolbar);
                  if (materialToolbar != null) {
                    return new PodcastEpisodeBinding((ConstraintLayout) inflate2, circularProgressIndicator, errorView, gradient, recyclerView, materialToolbar);
                  }
                }
              }
            }
          }
        }
        String resourceName2 = inflate2.getResources().getResourceName(Id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
      case 4:
        x7.j_2<Object>[] delegatedProperties3 = AccountDeletedFragment.delegatedProperties;
        AccountDeletedFragment accountDeletedFragment = (AccountDeletedFragment) obj;
        q7.k_2.f("this$0", accountDeletedFragment);
        View inflate3 = accountDeletedFragment.U();
        Id = R.id.icon;
        // icon, subtitle and title must all exist, yet only the root and the to_login button go
        // into AccountDeletedBinding.
        ImageView imageView = (ImageView) J8.G_2.c(inflate3, R.id.icon);
        if (imageView != null) {
          Id = R.id.subtitle;
          TextView textView3 = (TextView) J8.G_2.c(inflate3, R.id.subtitle);
          if (textView3 != null) {
            Id = R.id.title;
            TextView textView4 = (TextView) J8.G_2.c(inflate3, R.id.title);
            if (textView4 != null) {
              Id = R.id.to_login;
              Button button = (Button) J8.G_2.c(inflate3, R.id.to_login);
              if (button != null) {
                return new AccountDeletedBinding((ConstraintLayout) inflate3, button);
              }
            }
          }
        }
        String resourceName3 = inflate3.getResources().getResourceName(Id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
      case 5:
        final x7.j_2<Object>[] delegatedProperties4 = GridFragment.propertyDelegates;
        GridFragment gridFragment = (GridFragment) obj;
        q7.k_2.f("this$0", gridFragment);
        // A new adapter is built on every call, wrapping a ViewBindingProvider created with 3 and
        // the GridFragment.
        return new PagingLoadStateAdapter(new ViewBindingProvider(3, gridFragment));
      case 6:
        x7.j_2<Object>[] delegatedProperties5 = ReadArticlesFragment.propertyDelegates;
        ReadArticlesFragment readArticlesFragment = (ReadArticlesFragment) obj;
        q7.k_2.f("this$0", readArticlesFragment);
        // The binding comes from RecyclerBinding.bind on the fragment's U() view instead of from
        // view-by-view checks here.
        return RecyclerBinding.bind(readArticlesFragment.U());
      default:
        final x7.j_2<Object>[] delegatedProperties6 = SavedArticlesFragment.bindingProperties;
        SavedArticlesFragment savedArticlesFragment = (SavedArticlesFragment) obj;
        q7.k_2.f("this$0", savedArticlesFragment);
        // Same binding as case 6, but for a SavedArticlesFragment; this case is reached for any
        // caseId above 6 or below 0.
        return RecyclerBinding.bind(savedArticlesFragment.U());
    }
  }

  public ViewSupplier(int i, Object obj) {
    this.caseId = i;
    this.target = obj;
  }
}
