/*
 * Implements c() as a three-way switch on variant, with context holding a different object in each
 * case: a Context, a BriveDorFragment or an AccountViewModel. Case 0 hands the Context and the
 * name "configuration" to U_2.b and returns its result. Case 1 looks up each child of the
 * fragment's view by ID and wraps them in a WebAdvertisementsBinding, throwing when one is absent.
 * Any other variant passes false to the view model's retentionPeriodEnabledState and returns
 * r_2.a. A context of the wrong type for its variant fails with ClassCastException only when c()
 * runs.
 */
package app.screens;

import J8.G_2;

import M5.U_2;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c7.r_2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountViewModel;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.brivedor.ui.BriveDorFragment;

import advertisements.WebAdvertisementsBinding;

import q7.k_2;

import solidam.nedag.R;

import x7.j_2;

import p7.a_2;

public final class FragmentSupplier implements a_2 {
    // Selects the action: 0 data store file, 1 view binding, otherwise resetting a view model flag
    public final int variant;
    /**
     * Untyped so one class can carry any of the three targets; its real type must match variant.
     */
    public final Object context;

    public FragmentSupplier(int variant, Object context) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object c() {
        switch (this.variant) {
            case 0:
                Context context = (Context) this.context;
                k_2.f("$context", context);
                return U_2.b(context, "configuration");
            case 1:
                j_2<Object>[] briveDorProperties = BriveDorFragment.bindingProperties;
                Fragment briveDorFragment = (BriveDorFragment) this.context;
                k_2.f("this$0", briveDorFragment);
                // The view obtained here is the lookup root for every ID below and is cast to
                // ConstraintLayout at the end, so it must be one.
                View view = briveDorFragment.U();
                // id is set before each lookup, so when a lookup yields null it still names that
                // view and the exception reports the first missing one in this order.
                int id = R.id.appbar;
                AppBarLayout appBarLayout = (AppBarLayout) G_2.c(view, R.id.appbar);
                if (appBarLayout != null) {
                    id = R.id.content_container;
                    FrameLayout frameLayout = (FrameLayout) G_2.c(view, R.id.content_container);
                    if (frameLayout != null) {
                        id = R.id.date_from_edit_text;
                        // The date_from edit text is only checked for presence; it is not passed
                        // to the binding.
                        if (((AutoCompleteTextView) G_2.c(view, R.id.date_from_edit_text)) != null) {
                            id = R.id.date_from_input_layout;
                            TextInputLayout textInputLayout = (TextInputLayout) G_2.c(view, R.id.date_from_input_layout);
                            if (textInputLayout != null) {
                                id = R.id.date_search_container;
                                LinearLayout linearLayout = (LinearLayout) G_2.c(view, R.id.date_search_container);
                                if (linearLayout != null) {
                                    id = R.id.date_search_fab;
                                    FloatingActionButton floatingActionButton = (FloatingActionButton) G_2.c(view, R.id.date_search_fab);
                                    if (floatingActionButton != null) {
                                        id = R.id.date_till_edit_text;
                                        // As with date_from, this edit text must exist but is not
                                        // stored in the binding.
                                        if (((AutoCompleteTextView) G_2.c(view, R.id.date_till_edit_text)) != null) {
                                            id = R.id.date_till_input_layout;
                                            TextInputLayout textInputLayout2 = (TextInputLayout) G_2.c(view, R.id.date_till_input_layout);
                                            if (textInputLayout2 != null) {
                                                id = R.id.error_view;
                                                ErrorView errorView = (ErrorView) G_2.c(view, R.id.error_view);
                                                if (errorView != null) {
                                                    id = R.id.keyword_input_edit_text;
                                                    TextInputEditText textInputEditText = (TextInputEditText) G_2.c(view, R.id.keyword_input_edit_text);
                                                    if (textInputEditText != null) {
                                                        id = R.id.recycler_view;
                                                        RecyclerView recyclerView = (RecyclerView) G_2.c(view, R.id.recycler_view);
                                                        if (recyclerView != null) {
                                                            id = R.id.search_input_layout;
                                                            TextInputLayout textInputLayout3 = (TextInputLayout) G_2.c(view, R.id.search_input_layout);
                                                            if (textInputLayout3 != null) {
                                                                id = R.id.swipeContainer;
                                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) G_2.c(view, R.id.swipeContainer);
                                                                if (swipeRefreshLayout != null) {
                                                                    // Passes twelve views in a fixed order (root, app
                                                                    // bar, content container, date-from layout, search
                                                                    // container, fab, date-till layout, error view,
                                                                    // keyword text, list, search layout, swipe
                                                                    // container); swapping same-typed arguments such as
                                                                    // the three TextInputLayouts would compile but bind
                                                                    // the wrong views.
                                                                    return new WebAdvertisementsBinding((ConstraintLayout) view, appBarLayout, frameLayout, textInputLayout, linearLayout, floatingActionButton, textInputLayout2, errorView, textInputEditText, recyclerView, textInputLayout3, swipeRefreshLayout);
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
                // Example: if date_search_fab is absent, id still holds R.id.date_search_fab here
                // and the message names that resource; views after it are never looked up.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                // Covers every variant other than 0 and 1, so an unexpected variant lands here and
                // expects an AccountViewModel.
                j_2<Object>[] accountProperties = AccountFragment.bindingDelegates;
                AccountViewModel accountViewModel = (AccountViewModel) this.context;
                k_2.f("$this_with", accountViewModel);
                Boolean bool = Boolean.FALSE;
                // Passes Boolean.FALSE to the state holder's k; the value then returned is the
                // fixed r_2.a, not anything from the view model.
                accountViewModel.retentionPeriodEnabledState.k(bool);
                return r_2.a;
        }
    }
}
