/*
 * Gives callers direct access to the confirmation sheet's views without lookups. inflate builds
 * the layout, adds it to the parent only when asked, and hands the root to bind. bind finds the
 * body, close icon, done button and title in that order, and builds the binding only when all four
 * exist. Otherwise it throws, naming the first id it could not find.
 */
package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

/** confirmation_sheet: title, body, a done button and a close icon. */
public final class ConfirmationSheetBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView body;
    public final ImageView buttonClose;
    public final Button buttonDone;
    public final TextView title;

    public ConfirmationSheetBinding(ConstraintLayout rootView, TextView body, ImageView buttonClose, Button buttonDone, TextView title) {
        this.rootView = rootView;
        this.body = body;
        this.buttonClose = buttonClose;
        this.buttonDone = buttonDone;
        this.title = title;
    }

    /**
     * Returns the narrower ConstraintLayout type, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ConfirmationSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and added by hand, so the returned view
        // is the sheet's own root and not the parent; bind's ConstraintLayout cast depends on
        // that.
        View root = inflater.inflate(R.layout.confirmation_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConfirmationSheetBinding bind(View rootView) {
        // id always holds the id currently being looked up, so a null result names exactly that
        // view. For example, if body and button_close are found but button_done is missing, the
        // message carries button_done's resource name.
        int id = R.id.body;
        TextView body = ViewBindings.findChildViewById(rootView, id);
        if (body != null) {
            id = R.id.button_close;
            ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose != null) {
                id = R.id.button_done;
                Button buttonDone = ViewBindings.findChildViewById(rootView, id);
                if (buttonDone != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        return new ConfirmationSheetBinding((ConstraintLayout) rootView, body, buttonClose, buttonDone, title);
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
