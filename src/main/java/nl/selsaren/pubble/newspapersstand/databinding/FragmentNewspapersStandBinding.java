/*
 * Gives typed access to the newspapers stand layout's root, error view, editions list and its
 * swipe-to-refresh container. inflate builds the layout and passes the root to bind. bind looks up
 * each child in a fixed order and only returns a binding when all three are found.
 */
package nl.selsaren.pubble.newspapersstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import solidam.nedag.R;

/**
 * Binding of fragment_newspapers_stand: the editions list in its swipe-to-refresh and the error view.
 */
public final class FragmentNewspapersStandBinding implements ViewBinding {
    /**
     * The root is a FrameLayout here, and bind casts to it, so a layout with another root type
     * fails with ClassCastException.
     */
    public final FrameLayout rootView;
    public final ErrorView errorView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentNewspapersStandBinding(FrameLayout rootView, ErrorView errorView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentNewspapersStandBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_newspapers_stand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is error_view, newspaper_recycler_view, list_container. The first lookup that
     * returns null leaves its id in id, and the exception message shows that id's resource name.
     */
    public static FragmentNewspapersStandBinding bind(View rootView) {
        int id = R.id.error_view;
        ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
        if (errorView != null) {
            id = R.id.newspaper_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // The SwipeRefreshLayout is the view with id list_container, not swipeContainer as
                // in the downloads overview layout.
                id = R.id.list_container;
                SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                if (swipeRefreshLayout != null) {
                    return new FragmentNewspapersStandBinding((FrameLayout) rootView, errorView, recyclerView, swipeRefreshLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
