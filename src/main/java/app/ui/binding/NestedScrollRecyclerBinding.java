/*
 * Holds a NestedScrollableHost and a RecyclerView and returns the host from getRoot, so callers
 * adding this binding to a parent add the host and reach the recycler through its field.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import nl.selsaren.pubble.core_ui.utils.NestedScrollableHost;

public final class NestedScrollRecyclerBinding implements ViewBinding {
    public final NestedScrollableHost host;
    public final RecyclerView recycler;

    public NestedScrollRecyclerBinding(NestedScrollableHost nestedScrollableHost, RecyclerView recyclerView) {
        this.host = nestedScrollableHost;
        this.recycler = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.host;
    }
}
