/*
 * Binds the authentication screen's layout, whose only required child is its toolbar. inflate
 * builds R.layout.fragment_authentication and passes its root to bind, which finds the toolbar by
 * id and stores it along with the root.
 */
package nl.selsaren.pubble.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

import solidam.nedag.R;

public final class FragmentAuthenticationBinding implements ViewBinding {
    public final MaterialToolbar toolbar;
    public final LinearLayout root;

    public FragmentAuthenticationBinding(LinearLayout root, MaterialToolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    public static FragmentAuthenticationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, the parent only resolves layout parameters, so bind receives the inflated
        // root.
        View root = inflater.inflate(R.layout.fragment_authentication, parent, false);
        if (attachToParent) {
            // parent must not be null here, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * missingId is set before each lookup, so the exception names the first view missing.
     */
    public static FragmentAuthenticationBinding bind(View view) {
        int missingId = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbar != null) {
            // The root is cast to LinearLayout; a layout whose top view has another type throws a
            // ClassCastException here.
            return new FragmentAuthenticationBinding((LinearLayout) view, toolbar);
        }
        // Only one lookup precedes this, so the toolbar's id is the one reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
