/*
 * Inflates or binds the teaser_time card layout and holds its three text views with the CardView
 * root. Both paths end in bind, which checks that every required child exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

/**
 * Text card led by a time line (layout teaser_time).
 */
public final class TimeTeaserBinding implements ViewBinding {
    public final CardView root;
    public final TextView teaserTime;
    public final TextView teaserSubtitle;
    public final TextView teaserTitle;

    public TimeTeaserBinding(CardView root, TextView teaserTime, TextView teaserSubtitle, TextView teaserTitle) {
        this.root = root;
        this.teaserTime = teaserTime;
        this.teaserSubtitle = teaserSubtitle;
        this.teaserTitle = teaserTitle;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * The layout is inflated with attachToParent false, so the returned view is the card itself
     * rather than the parent, which bind's cast needs. parent must be non-null when attachToParent
     * is true.
     */
    public static TimeTeaserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.teaser_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order is time, subtitle, title; the first missing view ends the search, and its id names
     * the NullPointerException.
     */
    public static TimeTeaserBinding bind(View rootView) {
        int id = R.id.teaser_time;
        TextView time = ViewBindings.findChildViewById(rootView, id);
        if (time != null) {
            id = R.id.teaser_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                id = R.id.teaser_title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    return new TimeTeaserBinding((CardView) rootView, time, subtitle, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
