/*
 * Binds the news screen's views by id: error view, menu loader, the region field and its
 * container, tab layout, toolbar and view pager. inflate creates fragment_news unattached, adds it
 * to parent only when asked, and passes it to bind; bind checks the app bar first, then looks the
 * rest up in a fixed order and builds the binding only when every lookup succeeds.
 */
package nl.selsaren.pubble.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import solidam.nedag.R;

/**
 * Binding of fragment_news. The app bar must be present but is not kept.
 */
public final class FragmentNewsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ErrorView errorView;
    public final CircularProgressIndicator menuLoader;
    /**
     * The region text field and its TextInputLayout are bound as two separate views, each looked
     * up by its own id.
     */
    public final AutoCompleteTextView selectedRegion;
    public final TextInputLayout selectedRegionContainer;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final ViewPager2 viewPager;

    public FragmentNewsBinding(CoordinatorLayout rootView, ErrorView errorView, CircularProgressIndicator menuLoader, AutoCompleteTextView selectedRegion, TextInputLayout selectedRegionContainer, TabLayout tabLayout, MaterialToolbar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.menuLoader = menuLoader;
        this.selectedRegion = selectedRegion;
        this.selectedRegionContainer = selectedRegionContainer;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false leaves attaching to attachToParent; parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind works on any view that holds these ids, whether or not it came from inflate.
     */
    public static FragmentNewsBinding bind(View rootView) {
        // id is set before each lookup, so the exception names the first view not found; with
        // selected_region absent it names selected_region, not selected_region_container after it.
        int id = R.id.appbar;
        if (ViewBindings.<AppBarLayout>findChildViewById(rootView, id) != null) {
            id = R.id.error_view;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView != null) {
                id = R.id.menu_loader;
                CircularProgressIndicator menuLoader = ViewBindings.findChildViewById(rootView, id);
                if (menuLoader != null) {
                    id = R.id.selected_region;
                    AutoCompleteTextView selectedRegion = ViewBindings.findChildViewById(rootView, id);
                    if (selectedRegion != null) {
                        id = R.id.selected_region_container;
                        TextInputLayout selectedRegionContainer = ViewBindings.findChildViewById(rootView, id);
                        if (selectedRegionContainer != null) {
                            id = R.id.tab_layout;
                            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                            if (tabLayout != null) {
                                id = R.id.toolbar;
                                MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    id = R.id.view_pager;
                                    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                                    if (viewPager != null) {
                                        // The root passed in must be a CoordinatorLayout, or this
                                        // cast fails.
                                        return new FragmentNewsBinding((CoordinatorLayout) rootView, errorView, menuLoader, selectedRegion, selectedRegionContainer, tabLayout, toolbar, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reaching here means one lookup returned null; its full resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
