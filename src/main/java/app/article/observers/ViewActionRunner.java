/*
 * Runs one of four no-argument actions chosen by kind against the object in target. Kind 0 asks an
 * ArticleFragment2's view model to load the article voice-over, kind 1 builds a
 * SelectorDialogBinding from a SelectorDialogFragment's view, kind 2 replaces the BriveDor view
 * model's filter with a modified copy, and any other kind sets an AccountViewModel's permission
 * prompt state to false. Branches that only cause an effect return c7.r_2.a, while kind 1 returns
 * the binding.
 */
package app.article.observers;

import M8.r0_2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountViewModel;
import nl.selsaren.pubble.article.ui.ArticleFragment2;
import nl.selsaren.pubble.core.ui.SelectorDialogFragment;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.brivedor.ui.BriveDorFragment;
import nl.selsaren.pubble.brivedor.ui.BriveDorViewModel;

import app.ui.binding.SelectorDialogBinding;

import solidam.nedag.R;

import webads.BriveDorFilter;

public final class ViewActionRunner implements p7.a_2 {
    public final int kind;
    public final Object target;

    public ViewActionRunner(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object c() {
        c7.r_2 unit = c7.r_2.a;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                x7.j_2<Object>[] kPropertyArr = ArticleFragment2.properties;
                ArticleFragment2 articleFragment2 = (ArticleFragment2) obj;
                q7.k_2.f("this$0", articleFragment2);
                articleFragment2.getViewModel().loadArticleVoiceOver();
                return unit;
            case 1:
                x7.j_2<Object>[] kPropertyArr2 = SelectorDialogFragment.VIEW_BINDING_PROPERTIES;
                SelectorDialogFragment selectorDialogFragment = (SelectorDialogFragment) obj;
                q7.k_2.f("this$0", selectorDialogFragment);
                View viewU = selectorDialogFragment.U();
                // i always holds the ID being looked up, so when a lookup returns null the nested
                // checks fall through to the throw below with i naming the missing view; a layout
                // without error_view, for example, leaves i at R.id.error_view.
                int i = R.id.appbar;
                if (((AppBarLayout) J8.G_2.c(viewU, R.id.appbar)) != null) {
                    i = R.id.content_loader;
                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) J8.G_2.c(viewU, R.id.content_loader);
                    if (circularProgressIndicator != null) {
                        i = R.id.error_view;
                        ErrorView errorView = (ErrorView) J8.G_2.c(viewU, R.id.error_view);
                        if (errorView != null) {
                            // The root view is cast to CoordinatorLayout and passed to the binding
                            // twice, as the root and as the coordinator field; a root of another
                            // type throws ClassCastException.
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) viewU;
                            i = R.id.selections;
                            RecyclerView recyclerView = (RecyclerView) J8.G_2.c(viewU, R.id.selections);
                            if (recyclerView != null) {
                                i = R.id.toolbar;
                                MaterialToolbar materialToolbar = (MaterialToolbar) J8.G_2.c(viewU, R.id.toolbar);
                                if (materialToolbar != null) {
                                    // The app bar must be present, but it is not stored in the
                                    // binding.
                                    return new SelectorDialogBinding((CoordinatorLayout) viewU, circularProgressIndicator, errorView, coordinatorLayout, recyclerView, materialToolbar);
                                }
                            }
                        }
                    }
                }
                String resourceName = viewU.getResources().getResourceName(i);
                // A missing child ends in this exception carrying the resource name, so this
                // branch never returns null.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 2:
                x7.j_2<Object>[] kPropertyArr3 = BriveDorFragment.bindingProperties;
                BriveDorFragment briveDorFragment = (BriveDorFragment) obj;
                q7.k_2.f("this$0", briveDorFragment);
                BriveDorViewModel briveDorViewModel = briveDorFragment.getViewModel();
                r0_2 filterState;
                Object value;
                // Retry until the updated filter is swapped in atomically.
                do {
                    // Each pass re-reads filterState and its current value, so a retry builds its
                    // copy from the newest filter rather than from one that a competing update has
                    // already replaced.
                    filterState = briveDorViewModel.filterState;
                } while (!filterState.h(value = filterState.getValue(), BriveDorFilter.copy$default((BriveDorFilter) value, null, null, null, 11)));
                return unit;
            // Any kind other than 0, 1 and 2 lands here, so target must then be an
            // AccountViewModel or the cast throws ClassCastException.
            default:
                x7.j_2<Object>[] kPropertyArr4 = AccountFragment.bindingDelegates;
                AccountViewModel accountViewModel = (AccountViewModel) obj;
                q7.k_2.f("$this_with", accountViewModel);
                accountViewModel.permissionPromptState.k(Boolean.FALSE);
                return unit;
        }
    }
}
