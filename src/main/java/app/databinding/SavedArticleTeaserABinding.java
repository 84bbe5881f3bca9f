/*
 * Inflates or binds the saved-article teaser layout. inflate builds the view tree, optionally adds
 * it to a parent, then hands it to bind, which looks up the bookmark, image, subtitle and title
 * views in that order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

/** saved_article_teaser_a: a saved article's teaser with its bookmark. */
public final class SavedArticleTeaserABinding implements ViewBinding {
    public final View rootView;
    public final ImageView teaserBookmark;
    public final ImageView teaserImage;
    public final TextView teaserSubtitle;
    public final TextView teaserTitle;

    public SavedArticleTeaserABinding(View rootView, ImageView teaserBookmark, ImageView teaserImage, TextView teaserSubtitle, TextView teaserTitle) {
        this.rootView = rootView;
        this.teaserBookmark = teaserBookmark;
        this.teaserImage = teaserImage;
        this.teaserSubtitle = teaserSubtitle;
        this.teaserTitle = teaserTitle;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static SavedArticleTeaserABinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root layout params from the
        // parent; the view is added separately below.
        View root = inflater.inflate(R.layout.saved_article_teaser_a, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false, since it is dereferenced here.
            parent.addView(root);
        }
        // The same lookups apply to the inflated root, so a layout missing any of the four views
        // also makes inflate throw.
        return bind(root);
    }

    public static SavedArticleTeaserABinding bind(View rootView) {
        // id follows the lookup in progress, so the exception names the first missing view; for
        // example, teaser_subtitle when the bookmark and image exist but the subtitle does not.
        int id = R.id.teaser_bookmark;
        ImageView teaserBookmark = ViewBindings.findChildViewById(rootView, id);
        if (teaserBookmark != null) {
            id = R.id.teaser_image;
            ImageView teaserImage = ViewBindings.findChildViewById(rootView, id);
            if (teaserImage != null) {
                id = R.id.teaser_subtitle;
                TextView teaserSubtitle = ViewBindings.findChildViewById(rootView, id);
                if (teaserSubtitle != null) {
                    id = R.id.teaser_title;
                    TextView teaserTitle = ViewBindings.findChildViewById(rootView, id);
                    if (teaserTitle != null) {
                        return new SavedArticleTeaserABinding(rootView, teaserBookmark, teaserImage, teaserSubtitle, teaserTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
