/*
 * Binds the fragment_grid layout to typed fields: the root ConstraintLayout, the app bar and
 * toolbar, the content container, the error view, the components list and its swipe-refresh
 * container. inflate creates the layout unattached, attaches it only when asked and hands the root
 * to bind. bind looks up the six children in a fixed order and returns a binding only when all are
 * found; otherwise it throws, naming the first id it did not find.
 */
package app.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import solidam.nedag.R;

/**
 * Binding of fragment_grid: app bar with toolbar, and the swipe-refreshed components list over an
 * error view.
 */
public final class GridBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so getRoot can return the layout's own type without a cast at the
     * call site.
     */
    public final ConstraintLayout rootView;
    public final AppBarLayout appbar;
    public final FrameLayout contentContainer;
    public final ErrorView errorView;
    public final RecyclerView gridComponentsRecyclerView;
    public final SwipeRefreshLayout swipeContainer;
    public final MaterialToolbar toolbar;

    public GridBinding(ConstraintLayout rootView, AppBarLayout appbar, FrameLayout contentContainer, ErrorView errorView, RecyclerView gridComponentsRecyclerView, SwipeRefreshLayout swipeContainer, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.contentContainer = contentContainer;
        this.errorView = errorView;
        this.gridComponentsRecyclerView = gridComponentsRecyclerView;
        this.swipeContainer = swipeContainer;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static GridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here so inflate returns the layout's root rather than the parent;
        // addView below attaches it when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GridBinding bind(View rootView) {
        // id always holds the id being looked up: if swipeContainer is absent, appbar through the
        // recycler view are found, id becomes R.id.swipeContainer, the toolbar is never looked up,
        // and the message names swipeContainer.
        int id = R.id.appbar;
        AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
        if (appbar != null) {
            id = R.id.content_container;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer != null) {
                id = R.id.error_view;
                ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
                if (errorView != null) {
                    id = R.id.grid_components_recycler_view;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.swipeContainer;
                        SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
                        if (swipeContainer != null) {
                            id = R.id.toolbar;
                            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // The root is cast, so a root that is not a ConstraintLayout fails
                                // here with ClassCastException even when every child is present.
                                return new GridBinding((ConstraintLayout) rootView, appbar, contentContainer, errorView, recyclerView, swipeContainer, toolbar);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
