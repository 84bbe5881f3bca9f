package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Hero component: the highlight frame and the column of remaining teasers. GridAdapter passes the
 * inflated root for both root arguments.
 */
public final class HeroBinding implements ViewBinding {
    public final View rootView;
    public final View hero;
    public final FrameLayout teaserHighlight;
    public final RecyclerView teasersColumn;

    public HeroBinding(View rootView, View hero, FrameLayout teaserHighlight, RecyclerView teasersColumn) {
        this.rootView = rootView;
        this.hero = hero;
        this.teaserHighlight = teaserHighlight;
        this.teasersColumn = teasersColumn;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
