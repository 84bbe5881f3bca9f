/*
 * Binds the header TextView of the month header item and exposes the root as a FrameLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

/** newspaper_header_item: the month above the editions of that month. */
public final class HeaderBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView header;

    public HeaderBinding(FrameLayout rootView, TextView header) {
        this.rootView = rootView;
        this.header = header;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static HeaderBinding bind(View rootView) {
        // If header is missing, the exception names its resource.
        int id = R.id.header;
        TextView header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            // The root is cast to FrameLayout, so binding a root of another type throws
            // ClassCastException.
            return new HeaderBinding((FrameLayout) rootView, header);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
