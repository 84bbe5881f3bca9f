/*
 * Binds the toolbar block that the article layout includes: an AppBarLayout root holding a
 * progress indicator and a toolbar. It has no inflate method and is built only by binding an
 * existing view.
 */
package nl.selsaren.pubble.article.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import solidam.nedag.R;

public final class IncludeToolbarArticleFragmentBinding implements ViewBinding {
    public final AppBarLayout root;
    public final LinearProgressIndicator progressBar;
    public final MaterialToolbar toolbar;

    public IncludeToolbarArticleFragmentBinding(AppBarLayout root, LinearProgressIndicator progressBar, MaterialToolbar toolbar) {
        this.root = root;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /**
     * The progress bar is checked first, so when both views are missing the message names
     * progressBar.
     */
    public static IncludeToolbarArticleFragmentBinding bind(View view) {
        int missingId = R.id.progressBar;
        LinearProgressIndicator progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
        if (progressBar != null) {
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                // The view passed in must itself be the AppBarLayout, or this cast throws
                // ClassCastException.
                return new IncludeToolbarArticleFragmentBinding((AppBarLayout) view, progressBar, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
