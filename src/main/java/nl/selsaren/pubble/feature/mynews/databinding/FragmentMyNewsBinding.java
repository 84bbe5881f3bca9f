/*
 * Binds the views of the my-news screen by id. bind is the only factory here, so the caller
 * supplies an already inflated view; it checks the app bar, then looks up the error view, menu
 * loader, tab layout, toolbar and view pager in that order, and builds the binding only if every
 * lookup succeeds.
 */
package nl.selsaren.pubble.feature.mynews.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import solidam.nedag.R;

/** The views of fragment_my_news. */
public final class FragmentMyNewsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ErrorView errorView;
    public final CircularProgressIndicator menuLoader;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final ViewPager2 viewPager;

    public FragmentMyNewsBinding(CoordinatorLayout rootView, ErrorView errorView, CircularProgressIndicator menuLoader, TabLayout tabLayout, MaterialToolbar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.menuLoader = menuLoader;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public static FragmentMyNewsBinding bind(View view) {
        // id always holds the lookup in progress, so the exception below names the first view not
        // found; with the tab layout absent it names tab_layout even if later views are also
        // missing.
        int id = R.id.appbar;
        // instanceof is false both for null and for a view of another type, so either ends in the
        // exception; the app bar is checked but not stored.
        if (ViewBindings.findChildViewById(view, id) instanceof AppBarLayout) {
            id = R.id.error_view;
            ErrorView errorView = ViewBindings.findChildViewById(view, id);
            if (errorView != null) {
                id = R.id.menu_loader;
                CircularProgressIndicator menuLoader = ViewBindings.findChildViewById(view, id);
                if (menuLoader != null) {
                    id = R.id.tab_layout;
                    TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
                    if (tabLayout != null) {
                        id = R.id.toolbar;
                        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
                        if (toolbar != null) {
                            id = R.id.view_pager;
                            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
                            if (viewPager != null) {
                                // The root passed in must be a CoordinatorLayout for this cast.
                                return new FragmentMyNewsBinding((CoordinatorLayout) view, errorView, menuLoader, tabLayout, toolbar, viewPager);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
