/*
 * Binds the delete-account screen's layout to typed fields. inflate builds
 * R.layout.fragment_delete_account and passes its root to bind. bind looks up four required
 * children in order: the content loader, the delete button, the scroll view and the toolbar. Only
 * when all four are found does it build the binding; getRoot then returns the ConstraintLayout
 * root.
 */
package nl.selsaren.pubble.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import solidam.nedag.R;

/**
 * When this object comes from bind, none of its final fields is null.
 */
public final class FragmentDeleteAccountBinding implements ViewBinding {
    public final CircularProgressIndicator contentLoader;
    public final Button deleteAccount;
    public final ScrollView scrollView;
    public final MaterialToolbar toolbar;
    /**
     * The inflated top view itself; bind casts it to ConstraintLayout, unlike the account bindings
     * here, whose roots are LinearLayouts.
     */
    public final ConstraintLayout root;

    public FragmentDeleteAccountBinding(ConstraintLayout root, CircularProgressIndicator contentLoader, Button deleteAccount, ScrollView scrollView, MaterialToolbar toolbar) {
        this.root = root;
        this.contentLoader = contentLoader;
        this.deleteAccount = deleteAccount;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public static FragmentDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, the parent only resolves layout parameters, so bind receives the inflated
        // root and not the parent.
        View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, as addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * missingId is set before each lookup, so the exception names the first view missing.
     */
    public static FragmentDeleteAccountBinding bind(View view) {
        // The lookups follow the fields' declaration order, so the first missing view in that
        // order is reported.
        int missingId = R.id.content_loader;
        CircularProgressIndicator contentLoader = ViewBindings.findChildViewById(view, R.id.content_loader);
        if (contentLoader != null) {
            missingId = R.id.delete_account;
            Button deleteAccount = ViewBindings.findChildViewById(view, R.id.delete_account);
            if (deleteAccount != null) {
                // This id is written in camel case, unlike the others, and must match the layout's
                // id exactly.
                missingId = R.id.scrollView;
                ScrollView scrollView = ViewBindings.findChildViewById(view, R.id.scrollView);
                if (scrollView != null) {
                    missingId = R.id.toolbar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        // A root that is not a ConstraintLayout fails here with a
                        // ClassCastException, even when all four views were found.
                        return new FragmentDeleteAccountBinding((ConstraintLayout) view, contentLoader, deleteAccount, scrollView, toolbar);
                    }
                }
            }
        }
        // For example, if delete_account is missing, missingId already holds its id, and
        // scrollView and toolbar are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
