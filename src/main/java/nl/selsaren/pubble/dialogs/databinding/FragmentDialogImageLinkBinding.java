/*
 * Gives typed access to the image-link dialog's single Button. inflate creates the layout
 * unattached, adds it to parent only when asked, and passes it to bind, which requires a child
 * with id button.
 */
package nl.selsaren.pubble.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

public final class FragmentDialogImageLinkBinding implements ViewBinding {
    public final Button button;
    public final FrameLayout root;

    public FragmentDialogImageLinkBinding(FrameLayout root, Button button) {
        this.root = root;
        this.button = button;
    }

    public static FragmentDialogImageLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dialog_image_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDialogImageLinkBinding bind(View view) {
        // Only one lookup happens, so the exception can only ever name button.
        int missingId = R.id.button;
        Button button = ViewBindings.findChildViewById(view, R.id.button);
        if (button != null) {
            // The layout root must be a FrameLayout for this cast to succeed.
            return new FragmentDialogImageLinkBinding((FrameLayout) view, button);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
