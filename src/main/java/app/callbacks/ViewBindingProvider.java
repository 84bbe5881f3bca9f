/*
 * Holds a case number and a fragment; c() casts the fragment to the type that case expects. Cases
 * 0 and 1 look up each required child view of the fragment's root in a fixed order and return a
 * new binding, or throw a NullPointerException naming the first ID whose lookup returned null.
 * Case 2 refreshes the BriveDorFragment's adapter, and the default clears the grid fragment's
 * adapter; both return c7.r_2.a. A caseId paired with the wrong fragment class fails at the cast.
 */
package app.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.grid.adapter.GridAdapter;

import app.newspapersstand.databinding.NewspapersStandFragmentBinding;

import app.search.databinding.SearchFragmentBinding;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.grid.ui.GridFragment;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandPagerFragment;
import nl.selsaren.pubble.search.ui.SearchFragment;
import nl.selsaren.pubble.brivedor.ui.BriveDorFragment;

// Binds a fragment's view or runs one of several fragment actions, selected by caseId.
public final class ViewBindingProvider implements p7.a_2 {
    /**
     * 0 and 1 build bindings, 2 refreshes, and any other value takes the grid branch.
     */
    public final int caseId;
    public final Fragment fragment;

    public ViewBindingProvider(int caseId, Fragment fragment) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        Fragment fragment = this.fragment;
        switch (this.caseId) {
            case 0:
                NewspapersStandPagerFragment pagerFragment = (NewspapersStandPagerFragment) fragment;
                x7.j_2<Object>[] pagerProperties = NewspapersStandPagerFragment.propertyReferences;
                q7.k_2.f("this$0", pagerFragment);
                // requireView() throws IllegalStateException if the pager fragment's view is not
                // created, so this must run while the view exists.
                View pagerView = pagerFragment.requireView();
                // missingId tracks the ID being looked up, so if tab_layout is absent while
                // appbar, error_view and swipe_refresh_container exist, the exception names
                // tab_layout.
                int missingId = solidam.nedag.R.id.appbar;
                // The app bar is only required to exist; it is not passed to the binding.
                if (((AppBarLayout) J8.G_2.c(pagerView, missingId)) != null) {
                    missingId = solidam.nedag.R.id.error_view;
                    ErrorView errorView = (ErrorView) J8.G_2.c(pagerView, missingId);
                    if (errorView != null) {
                        missingId = solidam.nedag.R.id.swipe_refresh_container;
                        SwipeRefreshLayout swipeRefreshContainer = (SwipeRefreshLayout) J8.G_2.c(pagerView, missingId);
                        if (swipeRefreshContainer != null) {
                            missingId = solidam.nedag.R.id.tab_layout;
                            TabLayout tabLayout = (TabLayout) J8.G_2.c(pagerView, missingId);
                            if (tabLayout != null) {
                                missingId = solidam.nedag.R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) J8.G_2.c(pagerView, missingId);
                                if (toolbar != null) {
                                    missingId = solidam.nedag.R.id.view_pager;
                                    ViewPager2 viewPager = (ViewPager2) J8.G_2.c(pagerView, missingId);
                                    if (viewPager != null) {
                                        // The root must be a CoordinatorLayout, and five of the
                                        // six views checked are passed to the binding, the app bar
                                        // being left out.
                                        return new NewspapersStandFragmentBinding((CoordinatorLayout) pagerView, errorView, swipeRefreshContainer, tabLayout, toolbar, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null, because the complete path returns
                // earlier.
                throw new NullPointerException("Missing required view with ID: ".concat(pagerView.getResources().getResourceName(missingId)));
            case 1:
                SearchFragment searchFragment = (SearchFragment) fragment;
                x7.j_2<Object>[] searchProperties = SearchFragment.propertyDelegates;
                q7.k_2.f("this$0", searchFragment);
                View searchView = searchFragment.requireView();
                // The search branch tracks its failing ID in a separate variable, but by the same
                // rule: it is set just before each lookup.
                int searchMissingId = solidam.nedag.R.id.cancel_button;
                TextView cancelButton = (TextView) J8.G_2.c(searchView, searchMissingId);
                if (cancelButton != null) {
                    searchMissingId = solidam.nedag.R.id.delete_recent_searches_button;
                    TextView deleteRecentSearchesButton = (TextView) J8.G_2.c(searchView, searchMissingId);
                    if (deleteRecentSearchesButton != null) {
                        searchMissingId = solidam.nedag.R.id.edit_text;
                        TextInputEditText editText = (TextInputEditText) J8.G_2.c(searchView, searchMissingId);
                        if (editText != null) {
                            searchMissingId = solidam.nedag.R.id.error_view;
                            ErrorView searchErrorView = (ErrorView) J8.G_2.c(searchView, searchMissingId);
                            if (searchErrorView != null) {
                                searchMissingId = solidam.nedag.R.id.recent_searches_recycler_view;
                                RecyclerView recentSearchesRecyclerView = (RecyclerView) J8.G_2.c(searchView, searchMissingId);
                                if (recentSearchesRecyclerView != null) {
                                    searchMissingId = solidam.nedag.R.id.recent_searches_title;
                                    TextView recentSearchesTitle = (TextView) J8.G_2.c(searchView, searchMissingId);
                                    if (recentSearchesTitle != null) {
                                        searchMissingId = solidam.nedag.R.id.search_categories;
                                        TabLayout searchCategories = (TabLayout) J8.G_2.c(searchView, searchMissingId);
                                        if (searchCategories != null) {
                                            searchMissingId = solidam.nedag.R.id.search_input_layout;
                                            // search_input_layout is required to exist but is not
                                            // kept in the binding.
                                            if (((TextInputLayout) J8.G_2.c(searchView, searchMissingId)) != null) {
                                                searchMissingId = solidam.nedag.R.id.search_loader;
                                                CircularProgressIndicator searchLoader = (CircularProgressIndicator) J8.G_2.c(searchView, searchMissingId);
                                                if (searchLoader != null) {
                                                    searchMissingId = solidam.nedag.R.id.search_results_recycler_view;
                                                    RecyclerView searchResultsRecyclerView = (RecyclerView) J8.G_2.c(searchView, searchMissingId);
                                                    if (searchResultsRecyclerView != null) {
                                                        // The root must be a ConstraintLayout; nine of the
                                                        // ten views looked up go into the binding.
                                                        return new SearchFragmentBinding((ConstraintLayout) searchView, cancelButton, deleteRecentSearchesButton, editText, searchErrorView, recentSearchesRecyclerView, recentSearchesTitle, searchCategories, searchLoader, searchResultsRecyclerView);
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
                // Names the first missing search view; e.g. an absent search_loader gives its
                // resource name here.
                throw new NullPointerException("Missing required view with ID: ".concat(searchView.getResources().getResourceName(searchMissingId)));
            case 2:
                BriveDorFragment advertisementsFragment = (BriveDorFragment) fragment;
                x7.j_2<Object>[] advertisementsProperties = BriveDorFragment.properties;
                q7.k_2.f("this$0", advertisementsFragment);
                // Case 2 calls refresh() on the adapter from getAdapter() and builds no binding.
                advertisementsFragment.getAdapter().refresh();
                return c7.r_2.a;
            // Default covers caseId 3 and any other value outside 0 to 2.
            default:
                GridFragment gridFragment = (GridFragment) fragment;
                x7.j_2<Object>[] gridProperties = GridFragment.propertyDelegates;
                q7.k_2.f("this$0", gridFragment);
                ((GridAdapter) gridFragment.gridAdapter.getValue()).clear();
                return c7.r_2.a;
        }
    }
}
