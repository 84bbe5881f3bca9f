/*
 * Binds the podcast screen: error view, gradient header, episode list and toolbar under a
 * ConstraintLayout root. bind looks up the four children in order and returns a binding only when
 * all are found; otherwise it throws, naming the missing id.
 */
package nl.selsaren.pubble.podcast.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import solidam.nedag.R;

/** fragment_podcast: gradient header, toolbar, episode list, error view. */
public final class FragmentPodcastBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ErrorView errorView;
    /**
     * A plain View bound from R.id.gradient, so callers get no widget-specific API from this
     * field.
     */
    public final View header;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public FragmentPodcastBinding(ConstraintLayout rootView, ErrorView errorView, View header, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.header = header;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * bind is this class's only factory. The root must be a ConstraintLayout, or the final cast
     * throws ClassCastException.
     */
    public static FragmentPodcastBinding bind(View rootView) {
        int id = R.id.error_view;
        ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
        if (errorView != null) {
            id = R.id.gradient;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                id = R.id.podcast_recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        return new FragmentPodcastBinding((ConstraintLayout) rootView, errorView, header, recyclerView, toolbar);
                    }
                }
            }
        }
        // For example, with error_view and gradient present but podcast_recycler_view absent, id
        // holds the recycler's id and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
