/*
 * Binds the layout shown after an account is deleted, which has one required view, the start
 * button. inflate builds R.layout.fragment_account_deleted and passes its root to bind; bind finds
 * the button by id and stores it next to the root, which getRoot returns.
 */
package nl.selsaren.pubble.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

public final class FragmentAccountDeletedBinding implements ViewBinding {
    public final Button buttonStart;
    public final LinearLayout root;

    public FragmentAccountDeletedBinding(LinearLayout root, Button buttonStart) {
        this.root = root;
        this.buttonStart = buttonStart;
    }

    public static FragmentAccountDeletedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, the parent only resolves layout parameters, and bind gets the inflated root
        // itself.
        View root = inflater.inflate(R.layout.fragment_account_deleted, parent, false);
        if (attachToParent) {
            // parent must not be null here, as addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * missingId is set before each lookup, so the exception names the first view missing.
     */
    public static FragmentAccountDeletedBinding bind(View view) {
        int missingId = R.id.button_start;
        Button buttonStart = ViewBindings.findChildViewById(view, R.id.button_start);
        if (buttonStart != null) {
            // The view passed in is cast to LinearLayout, so a root of another type fails with a
            // ClassCastException.
            return new FragmentAccountDeletedBinding((LinearLayout) view, buttonStart);
        }
        // With a single lookup, missingId is always R.id.button_start.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
