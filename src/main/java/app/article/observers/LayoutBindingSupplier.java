/*
 * Builds a typed view binding for a fragment from its existing root view. A classId of 0 makes an
 * ArticleBinding for an ArticleFragment, and any other value makes a FullscreenWebViewBinding for
 * a FullscreenWebViewFragment. c() takes the View returned by U() as the root and tests the
 * required child ids one after another. Only when every result is non-null are the children
 * wrapped in the binding. The first null ends the chain, and that id's resource name goes into a
 * NullPointerException.
 */
package app.article.observers;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import articlebinding.ArticleBinding;
import articlebinding.ToolbarArticleBinding;

import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.core.webview.PubbleAppWebView;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.core_ui.utils.NestedScrollableHost;
import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment;

import accountbinding.BrandToolbarBinding;
import fullscreenbinding.FullscreenWebViewBinding;

import solidam.nedag.R;

public final class LayoutBindingSupplier implements p7.a_2 {
    // Selects which fragment's view binding is created.
    public final int classId;
    /**
     * c() casts this to ArticleFragment or FullscreenWebViewFragment according to classId, so
     * passing the other fragment type throws ClassCastException.
     */
    public final Fragment fragment;

    public LayoutBindingSupplier(int i8, Fragment fragment) {
        this.classId = i8;
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        View requireView;
        // Starts as the webview id so that when every earlier check passes and only the webview
        // result is null, the exception names the webview without any branch having to assign it.
        int i8 = R.id.webview;
        // Copied into i8 only when the error view check fails.
        int i11 = R.id.error_view;
        Fragment fragment2 = this.fragment;
        switch (this.classId) {
            case 0:
                x7.j_2<Object>[] kPropertyArr = ArticleFragment.delegatedProperties;
                ArticleFragment articleFragment = (ArticleFragment) fragment2;
                q7.k_2.f("this$0", articleFragment);
                requireView = articleFragment.U();
                // The app bar must be present, but it is only checked and never stored in the
                // binding.
                AppBarLayout appBarLayout = (AppBarLayout) J8.G_2.c(requireView, R.id.appbar);
                if (appBarLayout != null) {
                    ErrorView errorView = (ErrorView) J8.G_2.c(requireView, R.id.error_view);
                    if (errorView != null) {
                        View requireView2 = J8.G_2.c(requireView, R.id.include_toolbar_article_fragment);
                        if (requireView2 != null) {
                            // The included toolbar root is itself the MaterialToolbar, so the same
                            // view fills both arguments of ToolbarArticleBinding.
                            MaterialToolbar materialToolbar = (MaterialToolbar) requireView2;
                            ToolbarArticleBinding toolbarArticleBinding = new ToolbarArticleBinding(materialToolbar, materialToolbar);
                            LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) J8.G_2.c(requireView, R.id.progressBar);
                            if (linearProgressIndicator != null) {
                                PubbleAppWebView pubbleAppWebView = (PubbleAppWebView) J8.G_2.c(requireView, R.id.webview);
                                if (pubbleAppWebView != null) {
                                    return new ArticleBinding((ConstraintLayout) requireView, errorView, toolbarArticleBinding, linearProgressIndicator, pubbleAppWebView);
                                }
                            } else {
                                i8 = R.id.progressBar;
                            }
                        } else {
                            i8 = R.id.include_toolbar_article_fragment;
                        }
                    } else {
                        i8 = i11;
                    }
                } else {
                    i8 = R.id.appbar;
                }
                // Reached only when a check returned null, and i8 then holds the first missing id.
                // For example, a null progress bar ends the chain at progressBar, so the message
                // names that id even if the webview is missing as well.
                throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(i8)));
            // Every classId other than 0 lands here, so 1 and 5 both build the fullscreen binding.
            default:
                x7.j_2<Object>[] kPropertyArr2 = FullscreenWebViewFragment.delegatedProperties;
                FullscreenWebViewFragment fullscreenWebViewFragment = (FullscreenWebViewFragment) fragment2;
                q7.k_2.f("this$0", fullscreenWebViewFragment);
                requireView = fullscreenWebViewFragment.U();
                AppBarLayout appBarLayout2 = (AppBarLayout) J8.G_2.c(requireView, R.id.appbar);
                if (appBarLayout2 != null) {
                    ErrorView errorView2 = (ErrorView) J8.G_2.c(requireView, R.id.error_view);
                    if (errorView2 != null) {
                        View requireView3 = J8.G_2.c(requireView, R.id.include_toolbar_brand);
                        if (requireView3 != null) {
                            MaterialToolbar materialToolbar2 = (MaterialToolbar) requireView3;
                            // The same included toolbar view again fills both view arguments.
                            BrandToolbarBinding brandToolbarBinding = new BrandToolbarBinding(1, materialToolbar2, materialToolbar2);
                            LinearProgressIndicator linearProgressIndicator2 = (LinearProgressIndicator) J8.G_2.c(requireView, R.id.progressBar);
                            if (linearProgressIndicator2 != null) {
                                // The scrollable host must exist but, like the app bar, it is not
                                // kept in the binding.
                                if (((NestedScrollableHost) J8.G_2.c(requireView, R.id.scrollable_host)) != null) {
                                    PubbleAppWebView pubbleAppWebView2 = (PubbleAppWebView) J8.G_2.c(requireView, R.id.webview);
                                    if (pubbleAppWebView2 != null) {
                                        return new FullscreenWebViewBinding((ConstraintLayout) requireView, errorView2, brandToolbarBinding, linearProgressIndicator2, pubbleAppWebView2);
                                    }
                                } else {
                                    i8 = R.id.scrollable_host;
                                }
                            } else {
                                i8 = R.id.progressBar;
                            }
                        } else {
                            i8 = R.id.include_toolbar_brand;
                        }
                    } else {
                        i8 = R.id.error_view;
                    }
                } else {
                    i8 = R.id.appbar;
                }
                // Same reporting rule as the article branch: only the first missing id in check
                // order is named.
                throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(i8)));
        }
    }
}
