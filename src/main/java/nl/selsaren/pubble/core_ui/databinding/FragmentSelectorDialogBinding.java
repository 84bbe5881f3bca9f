/*
 * Binds the selector dialog's layout. inflate builds it, and bind finds the list, the error view
 * and the toolbar by id, in that order. The first missing view stops the chain, and its id is
 * named in a NullPointerException. Otherwise the binding exposes all three views and the
 * LinearLayout root through final fields.
 */
package nl.selsaren.pubble.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import solidam.nedag.R;

/**
 * Binding of fragment_selector_dialog: a toolbar, the list and the error/retry buttons.
 */
public final class FragmentSelectorDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView list;
    public final ErrorView multiActionButtons;
    public final MaterialToolbar toolbar;

    public FragmentSelectorDialogBinding(LinearLayout rootView, RecyclerView list, ErrorView multiActionButtons, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.list = list;
        this.multiActionButtons = multiActionButtons;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentSelectorDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that parent still supplies layout params. The view is added below
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_selector_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSelectorDialogBinding bind(View rootView) {
        // id tracks the lookup in progress, so after a failed check it names the missing view.
        int id = R.id.list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            id = R.id.multi_action_buttons;
            ErrorView multiActionButtons = ViewBindings.findChildViewById(rootView, id);
            if (multiActionButtons != null) {
                id = R.id.toolbar;
                MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The root cast requires the given view to be a LinearLayout.
                    return new FragmentSelectorDialogBinding((LinearLayout) rootView, list, multiActionButtons, toolbar);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
