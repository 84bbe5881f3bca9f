/*
 * Holds direct references to the views of the downloads overview layout so a screen can use them
 * without repeated lookups. A caller either uses inflate, which builds the layout and then hands
 * the new root to bind, or passes an existing root straight to bind. bind checks every required
 * child and throws a NullPointerException naming the first id it cannot find. A binding object
 * therefore only exists when all six views are present.
 */
package nl.selsaren.pubble.newspapersstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import solidam.nedag.R;

/**
 * Binding of fragment_downloads_overview: the two toolbars (normal and selection), the list in its
 * swipe-to-refresh and the error view.
 */
public final class FragmentDownloadsOverviewBinding implements ViewBinding {
    /**
     * The layout's outermost view. bind casts the given root to LinearLayout, so any other root
     * type throws ClassCastException.
     */
    public final LinearLayout rootView;
    public final ErrorView errorView;
    public final RecyclerView recyclerView;
    public final MaterialToolbar selectionToolbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialToolbar toolbar;

    public FragmentDownloadsOverviewBinding(LinearLayout rootView, ErrorView errorView, RecyclerView recyclerView, MaterialToolbar selectionToolbar, SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.selectionToolbar = selectionToolbar;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout params, then adds the view
     * by hand when attachToParent is true. In that case parent must be non-null, or addView
     * throws.
     */
    public static FragmentDownloadsOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_downloads_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before every lookup, so the exception names the first missing view. For
     * example, with error_view found but newspaper_recycler_view absent, id still holds the
     * recycler's id when the chain falls through.
     */
    public static FragmentDownloadsOverviewBinding bind(View rootView) {
        int id = R.id.error_view;
        ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
        if (errorView != null) {
            id = R.id.newspaper_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.selection_toolbar;
                MaterialToolbar selectionToolbar = ViewBindings.findChildViewById(rootView, id);
                if (selectionToolbar != null) {
                    id = R.id.swipeContainer;
                    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                    if (swipeRefresh != null) {
                        id = R.id.toolbar;
                        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            return new FragmentDownloadsOverviewBinding((LinearLayout) rootView, errorView, recyclerView, selectionToolbar, swipeRefresh, toolbar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
