/*
 * Binds the logged-out account layout: a LinearLayout root and its single login button. inflate
 * creates the layout and hands it to bind.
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

public final class IncludeAccountLoggedOutBinding implements ViewBinding {
    public final Button loginButton;
    public final LinearLayout root;

    public IncludeAccountLoggedOutBinding(LinearLayout root, Button loginButton) {
        this.root = root;
        this.loginButton = loginButton;
    }

    public static IncludeAccountLoggedOutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params; the view is attached once, through addView,
        // and only when the flag is true.
        View root = inflater.inflate(R.layout.include_account_logged_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * missingId is set before each lookup, so the exception names the first view missing.
     */
    public static IncludeAccountLoggedOutBinding bind(View view) {
        // With a single lookup, missingId never changes, so any failure names login_button.
        int missingId = R.id.login_button;
        Button loginButton = ViewBindings.findChildViewById(view, R.id.login_button);
        if (loginButton != null) {
            // Throws ClassCastException if the root is not a LinearLayout.
            return new IncludeAccountLoggedOutBinding((LinearLayout) view, loginButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
