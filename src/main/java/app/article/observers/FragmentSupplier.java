/*
 * Supplies one of three objects on each c() call, chosen by caseId for the fragment given at
 * construction. Case 0 creates a FontScaleDialogFragment and passes it to g0 together with the
 * ArticleFragment's g() value. Case 1 builds a SelectorSlideBinding from
 * SelectorSlideFragment.U(). Any other caseId builds a GridAdapter for a GridFragment from nine
 * handlers: seven bound by method name to the fragment, one to its adViewManager and one to its
 * dateFormatter. A GridAttachCallback is passed to z before the adapter is returned.
 */
package app.article.observers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import adviews.AdViewManager;
import app.grid.GridAttachCallback;
import app.grid.adapter.BaseViewHolder;
import app.grid.adapter.GridAdapter;
import formatting.DateFormatterKt;
import app.ui.onboarding.SelectorSlideFragment;
import formatting.DateFormatter;
import griditems.GridItem;
import onboardingbinding.SelectorSlideBinding;
import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.article.ui.FontScaleDialogFragment;
import nl.selsaren.pubble.grid.ui.GridFragment;
import nl.selsaren.pubble.grid.ui.NavigationHandler;
import nl.selsaren.pubble.grid.ui.ContentLinkHandler;
import nl.selsaren.pubble.grid.ui.PairNavigationHandler;
import nl.selsaren.pubble.grid.ui.ItemSelectedHandler;
import nl.selsaren.pubble.grid.ui.ReloadHandler;
import nl.selsaren.pubble.grid.ui.FavoriteHandler;
import nl.selsaren.pubble.grid.ui.PodcastPlayHandler;
import nl.selsaren.pubble.grid.ui.ItemActionHandler;
import nl.selsaren.pubble.grid.ui.DateAwareHandler;
import solidam.nedag.R;

public final class FragmentSupplier implements p7.a_2 {
  // Selects which of the merged lambda bodies this instance runs.
  public final int caseId;
  public final Fragment fragment;

  @Override
  public final Object c() {
    Fragment fragment = this.fragment;
    // Used only by case 1; it tracks the view being looked up so that a null lookup can name it in
    // the exception.
    int Id;
    switch (caseId) {
      case 0:
        final x7.j_2<Object>[] delegatedProperties = ArticleFragment.delegatedProperties;
        ArticleFragment fragment2 = (ArticleFragment) fragment;
        q7.k_2.f("this$0", fragment2);
        FontScaleDialogFragment.Companion companion = FontScaleDialogFragment.companion;
        // A new dialog fragment is created on each call; after g0 this class keeps no reference to
        // it.
        FontScaleDialogFragment fontScaleDialogFragment = new FontScaleDialogFragment();
        fontScaleDialogFragment.g0(fragment2.g(), null);
        return c7.r_2.a;
      case 1:
        SelectorSlideFragment.Companion companion2 = SelectorSlideFragment.Companion;
        SelectorSlideFragment selectorSlideFragment = (SelectorSlideFragment) fragment;
        q7.k_2.f("this$0", selectorSlideFragment);
        View inflate = selectorSlideFragment.U();
        Id = R.id.image;
        // The lookups run in the order image, selector, subtitle, title, and the first null stops
        // the chain with Id on that view; for example, a missing subtitle throws naming
        // R.id.subtitle. subtitle is required but is not handed to the binding.
        ImageView imageView = (ImageView) J8.G_2.c(inflate, R.id.image);
        if (imageView != null) {
          Id = R.id.selector;
          Button button = (Button) J8.G_2.c(inflate, R.id.selector);
          if (button != null) {
            Id = R.id.subtitle;
            TextView textView = (TextView) J8.G_2.c(inflate, R.id.subtitle);
            if (textView != null) {
              Id = R.id.title;
              TextView textView2 = (TextView) J8.G_2.c(inflate, R.id.title);
              if (textView2 != null) {
                return new SelectorSlideBinding((ConstraintLayout) inflate, imageView, button, textView2);
              }
            }
          }
        }
        String resourceName = inflate.getResources().getResourceName(Id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      default:
        final x7.j_2<Object>[] delegatedProperties2 = GridFragment.propertyDelegates;
        GridFragment gridFragment = (GridFragment) fragment;
        q7.k_2.f("this$0", gridFragment);
        // Each handler gets a parameter count, a receiver, the declaring class, a method name and
        // a signature string. The count matches the signature: 1 for onTeaserClick(Teaser), 2 for
        // onSectionHeaderClick(String, String).
        NavigationHandler navigationHandler = new NavigationHandler(1, gridFragment, GridFragment.class, "onTeaserClick", "onTeaserClick(Lnl/selsaren/pubble/core_ui/teaser/model/Teaser;)V", 0);
        ContentLinkHandler contentLinkHandler = new ContentLinkHandler(1, gridFragment, GridFragment.class, "onImageAdClick", "onImageAdClick(Lnl/selsaren/pubble/core_ui/advertisement/model/ImageAd;)V", 0);
        PairNavigationHandler pairNavigationHandler = new PairNavigationHandler(2, gridFragment, GridFragment.class, "onSectionHeaderClick", "onSectionHeaderClick(Ljava/lang/String;Ljava/lang/String;)V", 0);
        ItemSelectedHandler itemSelectedHandler = new ItemSelectedHandler(1, gridFragment, GridFragment.class, "onDisplayImageAd", "onDisplayImageAd(Lnl/selsaren/pubble/core_ui/advertisement/model/ImageAd;)V", 0);
        ReloadHandler reloadHandler = new ReloadHandler(1, gridFragment, GridFragment.class, "onDisplayAd", "onDisplayAd(Lnl/selsaren/pubble/core_ui/advertisement/model/AdViewData;)V", 0);
        FavoriteHandler favoriteHandler = new FavoriteHandler(1, gridFragment, GridFragment.class, "onClickAd", "onClickAd(Lnl/selsaren/pubble/core_ui/advertisement/model/AdViewData;)V", 0);
        PodcastPlayHandler podcastPlayHandler = new PodcastPlayHandler(1, gridFragment, GridFragment.class, "onPlayOrPausePodcastEpisode", "onPlayOrPausePodcastEpisode(Lnl/selsaren/pubble/core_ui/teaser/model/PodcastTeaser;)V", 0);
        // adViewManager and dateFormatter are read only in this branch. If either is null,
        // q7.k_2.l is called with its name and then a NullPointerException is thrown, so no
        // adapter is built until both are set.
        AdViewManager adViewManager = gridFragment.adViewManager;
        if (adViewManager == null) {
          q7.k_2.l("adViewManager");
          throw null;
        }
        // This handler is bound to the AdViewManager instance rather than to the fragment, with a
        // count of 2 for getAdView(String, AdViewData).
        ItemActionHandler itemActionHandler = new ItemActionHandler(2, adViewManager, AdViewManager.class, "getAdView", "getAdView(Ljava/lang/String;Lnl/selsaren/pubble/core_ui/advertisement/model/AdViewData;)Landroid/view/View;", 0);
        DateFormatter dateFormatter = gridFragment.dateFormatter;
        if (dateFormatter == null) {
          q7.k_2.l("dateFormatter");
          throw null;
        }
        // This handler is bound to the dateFormatter but declared on DateFormatterKt. It passes 1
        // as the last argument where every other handler passes 0, and its signature names three
        // parameters against a count of 2.
        DateAwareHandler dateAwareHandler = new DateAwareHandler(2, dateFormatter, DateFormatterKt.class, "formatDateAs", "formatDateAs(Lnl/selsaren/pubble/domain/dateformatter/DisplayDateFormatter;Lnl/selsaren/pubble/core_ui/enums/FormatOption;Ljava/util/Date;)Ljava/lang/String;", 1);
        G0.I0_2<GridItem, BaseViewHolder> gridAdapter = new GridAdapter(navigationHandler, contentLinkHandler, pairNavigationHandler, itemSelectedHandler, reloadHandler, favoriteHandler, podcastPlayHandler, itemActionHandler, dateAwareHandler);
        // The callback receives both the fragment and this same adapter instance, with 0 as its
        // last argument.
        gridAdapter.z(new GridAttachCallback(gridFragment, gridAdapter, 0));
        return gridAdapter;
    }
  }

  /**
   * caseId 0 expects an ArticleFragment, 1 a SelectorSlideFragment and any other value a
   * GridFragment; only the casts in c() check the pairing.
   */
  public FragmentSupplier(int i, Fragment fragment) {
    this.caseId = i;
    this.fragment = fragment;
  }
}
