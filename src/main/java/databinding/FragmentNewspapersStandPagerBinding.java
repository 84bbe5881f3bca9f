/*
 * Binds the stand-pager layout's views into final fields, either by inflating the layout or from
 * an existing root. bind looks up each required view by id in a fixed order and fails on the first
 * one that is missing. inflate always finishes through bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import solidam.nedag.R;

/**
 * Binding of fragment_newspapers_stand_pager: toolbar, category tabs, the pager of stands and the
 * error view.
 */
public final class FragmentNewspapersStandPagerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ErrorView errorView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final ViewPager2 viewPager;

    public FragmentNewspapersStandPagerBinding(LinearLayout rootView, ErrorView errorView, SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout, MaterialToolbar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentNewspapersStandPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and then added by hand. That way the root
        // passed to bind is the layout's own root, not the parent. Attaching requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_newspapers_stand_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNewspapersStandPagerBinding bind(View rootView) {
        // id holds the view being sought and is reassigned before each lookup, so the exception
        // names the one that failed. For example, if error_view and swipe_refresh_layout are found
        // but tab_layout is missing, the message names tab_layout.
        int id = R.id.error_view;
        ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
        if (errorView != null) {
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout != null) {
                id = R.id.tab_layout;
                TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                if (tabLayout != null) {
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        id = R.id.view_pager;
                        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                        if (viewPager != null) {
                            // The cast requires the layout's root to be a LinearLayout. Any other
                            // root type throws ClassCastException here.
                            return new FragmentNewspapersStandPagerBinding((LinearLayout) rootView, errorView, swipeRefreshLayout, tabLayout, toolbar, viewPager);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. getResourceName turns the failing id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
