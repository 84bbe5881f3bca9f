/*
 * Supplies one of five results chosen by kind, using the object in target. Kinds 1 and 4 (the
 * default) look up the child views of an ImageGalleryDialogFragment or a NewsFragment and wrap
 * them in a binding. Kind 2 reads the till value from the BriveDor view model's combined UI state.
 * Kinds 0 and 3 only cause effects: kind 0 emits a share event for an article and kind 3 logs the
 * ConfirmAlertDialog screen view, matching the default branch of ScreenActionRunner.
 */
package app.article.observers;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.analytics.ScreenName;

import gallery.FragmentImageGalleryBinding;

import news.NewsFragmentBinding;

import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountViewModel;
import nl.selsaren.pubble.article.ui.ArticleFragment2;
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogFragment;
import nl.selsaren.pubble.news.ui.NewsFragment;
import nl.selsaren.pubble.brivedor.ui.BriveDorFragment;

import solidam.nedag.R;

import brivedor.BriveDorUiState;

public final class ViewBindingSupplier implements p7.a_2 {
    public final int kind;
    public final Object target;

    public ViewBindingSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object c() {
        // This is returned only by kinds 0 and 3; the other kinds return a binding or the till
        // value.
        c7.r_2 unit = c7.r_2.a;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                x7.j_2<Object>[] kPropertyArr = ArticleFragment2.properties;
                ArticleFragment2 articleFragment2 = (ArticleFragment2) obj;
                q7.k_2.f("this$0", articleFragment2);
                ArticleViewModel.emitShareEvent(articleFragment2.getViewModel());
                return unit;
            case 1:
                x7.j_2<Object>[] kPropertyArr2 = ImageGalleryDialogFragment.VIEW_BINDING_PROPERTIES;
                ImageGalleryDialogFragment imageGalleryDialogFragment = (ImageGalleryDialogFragment) obj;
                q7.k_2.f("this$0", imageGalleryDialogFragment);
                View viewU = imageGalleryDialogFragment.U();
                // i follows the ID being looked up, so when any lookup returns null the throw
                // below names that view; a layout lacking pageIndex, for example, fails with i at
                // R.id.pageIndex.
                int i = R.id.caption;
                TextView textView = (TextView) J8.G_2.c(viewU, R.id.caption);
                if (textView != null) {
                    i = R.id.close_icon;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) J8.G_2.c(viewU, R.id.close_icon);
                    if (shapeableImageView != null) {
                        i = R.id.images_viewpager;
                        ViewPager2 viewPager2 = (ViewPager2) J8.G_2.c(viewU, R.id.images_viewpager);
                        if (viewPager2 != null) {
                            i = R.id.pageIndex;
                            TextView textView2 = (TextView) J8.G_2.c(viewU, R.id.pageIndex);
                            if (textView2 != null) {
                                // The root is cast to ConstraintLayout only here, so the gallery
                                // layout must have one at its root; any other root type throws
                                // ClassCastException once all four children are found.
                                return new FragmentImageGalleryBinding((ConstraintLayout) viewU, textView, shapeableImageView, viewPager2, textView2);
                            }
                        }
                    }
                }
                // This is reached only when one of the four lookups above returns null.
                String resourceName = viewU.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 2:
                x7.j_2<Object>[] kPropertyArr3 = BriveDorFragment.bindingProperties;
                BriveDorFragment briveDorFragment = (BriveDorFragment) obj;
                q7.k_2.f("this$0", briveDorFragment);
                // The value is read when c() runs, not when this object is built, and is cast to
                // BriveDorUiState before queryData.till is taken from it.
                return ((BriveDorUiState) briveDorFragment.getViewModel().combinedState.b.getValue()).queryData.till;
            case 3:
                x7.j_2<Object>[] kPropertyArr4 = AccountFragment.bindingDelegates;
                AccountViewModel accountViewModel = (AccountViewModel) obj;
                q7.k_2.f("$this_with", accountViewModel);
                accountViewModel.logScreenViewEvent(ScreenName.ConfirmAlertDialog);
                return unit;
            // Every kind above 3 or below 0 builds the news binding here.
            default:
                x7.j_2<Object>[] kPropertyArr5 = NewsFragment.delegatedProperties;
                NewsFragment newsFragment = (NewsFragment) obj;
                q7.k_2.f("this$0", newsFragment);
                View viewU2 = newsFragment.U();
                // i2 plays the same role as i above: it holds the ID of the next lookup, so the
                // throw below names whichever of the eight views is missing first, in this order.
                int i2 = R.id.appbar;
                // The app bar is required but, as in the selector binding, it is not passed to the
                // binding.
                if (((AppBarLayout) J8.G_2.c(viewU2, R.id.appbar)) != null) {
                    i2 = R.id.error_view;
                    ErrorView errorView = (ErrorView) J8.G_2.c(viewU2, R.id.error_view);
                    if (errorView != null) {
                        i2 = R.id.menu_loader;
                        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) J8.G_2.c(viewU2, R.id.menu_loader);
                        if (circularProgressIndicator != null) {
                            i2 = R.id.selected_region;
                            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) J8.G_2.c(viewU2, R.id.selected_region);
                            if (autoCompleteTextView != null) {
                                i2 = R.id.selected_region_container;
                                TextInputLayout textInputLayout = (TextInputLayout) J8.G_2.c(viewU2, R.id.selected_region_container);
                                if (textInputLayout != null) {
                                    i2 = R.id.tab_layout;
                                    TabLayout tabLayout = (TabLayout) J8.G_2.c(viewU2, R.id.tab_layout);
                                    if (tabLayout != null) {
                                        i2 = R.id.toolbar;
                                        MaterialToolbar materialToolbar = (MaterialToolbar) J8.G_2.c(viewU2, R.id.toolbar);
                                        if (materialToolbar != null) {
                                            i2 = R.id.view_pager;
                                            ViewPager2 viewPager22 = (ViewPager2) J8.G_2.c(viewU2, R.id.view_pager);
                                            if (viewPager22 != null) {
                                                // The root is cast to CoordinatorLayout, which the
                                                // news layout must therefore use at its root.
                                                return new NewsFragmentBinding((CoordinatorLayout) viewU2, errorView, circularProgressIndicator, autoCompleteTextView, textInputLayout, tabLayout, materialToolbar, viewPager22);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, a layout with every view except tab_layout leaves i2 at
                // R.id.tab_layout, and the message carries that resource name.
                String resourceName2 = viewU2.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
    }
}
