/*
 * Holds the bootstrap screen's views. bind looks up the error view under the given root, and the
 * binding then hands out the root and that view through final fields.
 */
package nl.selsaren.pubble.bootstrap.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.selsaren.pubble.core_ui.error.ErrorView;

import solidam.nedag.R;

public final class FragmentBootstrapBinding implements ViewBinding {
    public final FrameLayout root;
    public final ErrorView stateView;

    public FragmentBootstrapBinding(FrameLayout root, ErrorView stateView) {
        this.root = root;
        this.stateView = stateView;
    }

    public static FragmentBootstrapBinding bind(View view) {
        ErrorView stateView = ViewBindings.findChildViewById(view, R.id.stateView);
        if (stateView != null) {
            // The cast assumes the given view is the layout's FrameLayout root. Any other view
            // type fails here with a ClassCastException.
            return new FragmentBootstrapBinding((FrameLayout) view, stateView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.stateView)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
