/*
 * Gives typed access to an item_page_overview row's page image and number for the reader's
 * overview list. inflate inflates detached, attaches only on request and calls bind, which looks
 * up page_image and then page_number and throws, naming whichever was missing first.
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
 * Binding of item_page_overview: a page's thumbnail and number in the reader's overview.
 */
public final class ItemPageOverviewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView pageImage;
    public final TextView pageNumber;

    public ItemPageOverviewBinding(LinearLayout rootView, ImageView pageImage, TextView pageNumber) {
        this.rootView = rootView;
        this.pageImage = pageImage;
        this.pageNumber = pageNumber;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemPageOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_page_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPageOverviewBinding bind(View rootView) {
        // id tracks the lookup in progress, so if page_image is found but page_number is not, the
        // message names page_number; the root is cast to LinearLayout, so the row's top view must
        // stay one.
        int id = R.id.page_image;
        ImageView pageImage = ViewBindings.findChildViewById(rootView, id);
        if (pageImage != null) {
            id = R.id.page_number;
            TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
            if (pageNumber != null) {
                return new ItemPageOverviewBinding((LinearLayout) rootView, pageImage, pageNumber);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
