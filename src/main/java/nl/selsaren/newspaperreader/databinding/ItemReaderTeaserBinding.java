/*
 * Exposes an item_reader_teaser row's page label, thumbnail and title as typed fields for the
 * reader's feed. inflate inflates without attaching, optionally adds the root itself and delegates
 * to bind. bind checks teaser_page, teaser_thumbnail and teaser_title in that order through nested
 * lookups and throws once, with the first id that had no view.
 */
package nl.selsaren.newspaperreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

/**
 * Binding of item_reader_teaser: an article's teaser in the reader's feed, with the thumbnail of
 * its page.
 */
public final class ItemReaderTeaserBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView teaserPage;
    public final ImageView teaserThumbnail;
    public final TextView teaserTitle;

    public ItemReaderTeaserBinding(LinearLayout rootView, TextView teaserPage, ImageView teaserThumbnail, TextView teaserTitle) {
        this.rootView = rootView;
        this.teaserPage = teaserPage;
        this.teaserThumbnail = teaserThumbnail;
        this.teaserTitle = teaserTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemReaderTeaserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_reader_teaser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemReaderTeaserBinding bind(View rootView) {
        // Worked case: if teaser_page and teaser_thumbnail exist but teaser_title does not, id was
        // last set to R.id.teaser_title, so the thrown message names teaser_title; the root must
        // be a LinearLayout for the final cast.
        int id = R.id.teaser_page;
        TextView teaserPage = ViewBindings.findChildViewById(rootView, id);
        if (teaserPage != null) {
            id = R.id.teaser_thumbnail;
            ImageView teaserThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (teaserThumbnail != null) {
                id = R.id.teaser_title;
                TextView teaserTitle = ViewBindings.findChildViewById(rootView, id);
                if (teaserTitle != null) {
                    return new ItemReaderTeaserBinding((LinearLayout) rootView, teaserPage, teaserThumbnail, teaserTitle);
                }
            }
        }
        // getResourceName turns the int id into its full resource name, so the message names the
        // layout entry that is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
