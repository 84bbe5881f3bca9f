/*
 * Binds the podcast episode layout from its root. bind checks each child it needs by id, in a
 * fixed order, and throws on the first missing one. getRoot returns the root ConstraintLayout.
 */
package podcastbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import solidam.nedag.R;

/** fragment_podcast_episode: the episode screen (the app bar is required but not kept). */
public final class PodcastEpisodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CircularProgressIndicator contentLoader;
    public final ErrorView errorView;
    public final View gradient;
    public final RecyclerView podcastEpisodesRecyclerView;
    public final MaterialToolbar toolbar;

    /**
     * Stores the views as given without checking them. The null checks live only in bind.
     */
    public PodcastEpisodeBinding(ConstraintLayout rootView, CircularProgressIndicator contentLoader, ErrorView errorView, View gradient, RecyclerView podcastEpisodesRecyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.contentLoader = contentLoader;
        this.errorView = errorView;
        this.gradient = gradient;
        this.podcastEpisodesRecyclerView = podcastEpisodesRecyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the ConstraintLayout type rather than View, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks the children in this order: app bar, content loader, error view, gradient, episode
     * list, toolbar.
     */
    public static PodcastEpisodeBinding bind(View rootView) {
        // id is set before each lookup, so it always names the view being checked. For example, if
        // the content loader and error view are found but the gradient is not, the throw reports
        // R.id.gradient.
        int id = R.id.appbar;
        if (ViewBindings.findChildViewById(rootView, id) != null) {
            id = R.id.content_loader;
            CircularProgressIndicator contentLoader = ViewBindings.findChildViewById(rootView, id);
            if (contentLoader != null) {
                id = R.id.error_view;
                ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
                if (errorView != null) {
                    id = R.id.gradient;
                    View gradient = ViewBindings.findChildViewById(rootView, id);
                    if (gradient != null) {
                        id = R.id.podcast_episodes_recycler_view;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.toolbar;
                            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // Casts the passed view itself to ConstraintLayout. A root of
                                // another type throws ClassCastException instead of the
                                // missing-view error.
                                return new PodcastEpisodeBinding((ConstraintLayout) rootView, contentLoader, errorView, gradient, recyclerView, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. The message carries the full resource name of
        // the id in progress.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
