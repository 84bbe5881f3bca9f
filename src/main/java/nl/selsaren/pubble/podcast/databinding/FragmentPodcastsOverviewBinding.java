/*
 * Binds the podcasts overview: a toolbar, a RecyclerView of podcast components inside a
 * SwipeRefreshLayout, and an error view, all under a ConstraintLayout root. bind checks each child
 * in order. It throws with the first missing id's resource name instead of returning a partial
 * binding.
 */
package nl.selsaren.pubble.podcast.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import solidam.nedag.R;

/** fragment_podcasts_overview: toolbar, pull-to-refresh list of podcast components, error view. */
public final class FragmentPodcastsOverviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Holds the ErrorView bound from R.id.error_view; the constructor and bind pass it through
     * under this name.
     */
    public final ErrorView buttons;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialToolbar toolbar;

    public FragmentPodcastsOverviewBinding(ConstraintLayout rootView, ErrorView buttons, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttons = buttons;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookup order is error_view, podcast_components_recycler_view, swipeContainer, toolbar. The
     * swipe container uses the same id name as in the downloads overview layout.
     */
    public static FragmentPodcastsOverviewBinding bind(View rootView) {
        int id = R.id.error_view;
        ErrorView buttons = ViewBindings.findChildViewById(rootView, id);
        if (buttons != null) {
            id = R.id.podcast_components_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.swipeContainer;
                SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                if (swipeRefresh != null) {
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        return new FragmentPodcastsOverviewBinding((ConstraintLayout) rootView, buttons, recyclerView, swipeRefresh, toolbar);
                    }
                }
            }
        }
        // id is reassigned before every lookup, so if only the toolbar is missing, the message
        // names R.id.toolbar's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
