/*
 * Gives typed access to the image-gallery dialog layout's caption, close button, page-index text
 * and ViewPager2. inflate creates the layout and delegates to bind, which looks each child up by
 * id in a fixed order and builds the binding only when all four are found; otherwise it throws,
 * naming the first id it could not find.
 */
package nl.selsaren.pubble.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import solidam.nedag.R;

public final class FragmentDialogImageGalleryBinding implements ViewBinding {
    public final TextView caption;
    public final ImageButton closeButton;
    public final TextView pageIndex;
    public final ViewPager2 pager;
    public final FrameLayout root;

    public FragmentDialogImageGalleryBinding(FrameLayout root, TextView caption, ImageButton closeButton, TextView pageIndex, ViewPager2 pager) {
        this.root = root;
        this.caption = caption;
        this.closeButton = closeButton;
        this.pageIndex = pageIndex;
        this.pager = pager;
    }

    public static FragmentDialogImageGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards only on request; parent still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_dialog_image_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDialogImageGalleryBinding bind(View view) {
        // missingId follows the lookup in progress, so with caption present but close_button
        // absent the message names close_button.
        int missingId = R.id.caption;
        TextView caption = ViewBindings.findChildViewById(view, R.id.caption);
        if (caption != null) {
            missingId = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(view, R.id.close_button);
            if (closeButton != null) {
                missingId = R.id.page_index;
                TextView pageIndex = ViewBindings.findChildViewById(view, R.id.page_index);
                if (pageIndex != null) {
                    missingId = R.id.pager;
                    ViewPager2 pager = ViewBindings.findChildViewById(view, R.id.pager);
                    if (pager != null) {
                        // The root passed in must be a FrameLayout, or this cast fails.
                        return new FragmentDialogImageGalleryBinding((FrameLayout) view, caption, closeButton, pageIndex, pager);
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
