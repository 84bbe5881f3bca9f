/*
 * Binds the error view, RecyclerView and SwipeRefreshLayout of the my-news content layout. bind
 * looks them up in that order and builds the binding only when all three exist; the caller
 * inflates the view itself.
 */
package nl.selsaren.pubble.feature.mynews.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import solidam.nedag.R;

/** The views of fragment_my_news_content (the saved and read lists). */
public final class FragmentMyNewsContentBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ErrorView errorView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentMyNewsContentBinding(FrameLayout rootView, ErrorView errorView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public static FragmentMyNewsContentBinding bind(View view) {
        // id is updated before each lookup, so with the error view present but recycler_view
        // absent the message names recycler_view.
        int id = R.id.error_view;
        ErrorView errorView = ViewBindings.findChildViewById(view, id);
        if (errorView != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.swipe_refresh;
                SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
                if (swipeRefresh != null) {
                    // The root passed in must be a FrameLayout for this cast.
                    return new FragmentMyNewsContentBinding((FrameLayout) view, errorView, recyclerView, swipeRefresh);
                }
            }
        }
        // Reaching here means some lookup returned null; the full resource name of that id ends
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
