/*
 * Binds the account screen's layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_account and passes its root to bind. bind looks up each required child by id
 * in a fixed order and, once all fourteen are found, hands them to the constructor. The logged-out
 * block is bound through its own binding class. The finished object only holds references: getRoot
 * returns the inflated root, and callers reach the other views through the public fields.
 */
package nl.selsaren.pubble.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

import solidam.nedag.R;

/**
 * Every field is final and set once by the constructor; on an object that bind returns, none of
 * them is null, because bind throws before construction if any lookup fails.
 */
public final class FragmentAccountBinding implements ViewBinding {
    public final MaterialToolbar toolbar;
    public final IncludeAccountLoggedOutBinding includeLoggedOut;
    public final TextView userEmail;
    public final Button buttonLogin;
    public final Button buttonLogout;
    public final Button buttonDelete;
    public final Button buttonSettings;
    public final Button buttonNotifications;
    public final Button buttonNewsletter;
    public final Button buttonPrivacy;
    public final Button buttonTerms;
    public final Button buttonCookies;
    public final Button buttonExport;
    public final RecyclerView recycler;
    /**
     * The layout's top view itself, not a child found by id; bind casts the view it is given to
     * LinearLayout, so a root of any other type fails with a ClassCastException.
     */
    public final LinearLayout root;

    /**
     * The parameters come in a different order from the field declarations, root first; the
     * constructor does no lookups or checks and stores whatever it is given.
     */
    public FragmentAccountBinding(LinearLayout root, MaterialToolbar toolbar, IncludeAccountLoggedOutBinding includeLoggedOut, TextView userEmail, Button buttonLogin, Button buttonLogout, Button buttonDelete, Button buttonSettings, Button buttonNotifications, Button buttonNewsletter, Button buttonPrivacy, Button buttonTerms, Button buttonCookies, Button buttonExport, RecyclerView recycler) {
        this.root = root;
        this.toolbar = toolbar;
        this.includeLoggedOut = includeLoggedOut;
        this.userEmail = userEmail;
        this.buttonLogin = buttonLogin;
        this.buttonLogout = buttonLogout;
        this.buttonDelete = buttonDelete;
        this.buttonSettings = buttonSettings;
        this.buttonNotifications = buttonNotifications;
        this.buttonNewsletter = buttonNewsletter;
        this.buttonPrivacy = buttonPrivacy;
        this.buttonTerms = buttonTerms;
        this.buttonCookies = buttonCookies;
        this.buttonExport = buttonExport;
        this.recycler = recycler;
    }

    public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false means the parent is used only to resolve the layout's own layout
        // parameters, so inflate returns the inflated root rather than the parent, and that root
        // is what bind receives.
        View root = inflater.inflate(R.layout.fragment_account, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * missingId is set before each lookup, so the exception names the first view missing.
     */
    public static FragmentAccountBinding bind(View view) {
        // Starts with the toolbar's id, so a missing toolbar ends the chain at once and is the one
        // reported.
        int missingId = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbar != null) {
            missingId = R.id.include_logged_out;
            View includeLoggedOutView = ViewBindings.findChildViewById(view, R.id.include_logged_out);
            if (includeLoggedOutView != null) {
                // The view found under R.id.include_logged_out becomes the root of the included
                // block's own binding, built before the remaining lookups here run.
                IncludeAccountLoggedOutBinding includeLoggedOut = IncludeAccountLoggedOutBinding.bind(includeLoggedOutView);
                missingId = R.id.user_email;
                TextView userEmail = ViewBindings.findChildViewById(view, R.id.user_email);
                if (userEmail != null) {
                    missingId = R.id.button_login;
                    Button buttonLogin = ViewBindings.findChildViewById(view, R.id.button_login);
                    if (buttonLogin != null) {
                        missingId = R.id.button_logout;
                        Button buttonLogout = ViewBindings.findChildViewById(view, R.id.button_logout);
                        if (buttonLogout != null) {
                            missingId = R.id.button_delete;
                            Button buttonDelete = ViewBindings.findChildViewById(view, R.id.button_delete);
                            if (buttonDelete != null) {
                                missingId = R.id.button_settings;
                                Button buttonSettings = ViewBindings.findChildViewById(view, R.id.button_settings);
                                if (buttonSettings != null) {
                                    missingId = R.id.button_notifications;
                                    Button buttonNotifications = ViewBindings.findChildViewById(view, R.id.button_notifications);
                                    if (buttonNotifications != null) {
                                        missingId = R.id.button_newsletter;
                                        Button buttonNewsletter = ViewBindings.findChildViewById(view, R.id.button_newsletter);
                                        if (buttonNewsletter != null) {
                                            missingId = R.id.button_privacy;
                                            Button buttonPrivacy = ViewBindings.findChildViewById(view, R.id.button_privacy);
                                            if (buttonPrivacy != null) {
                                                missingId = R.id.button_terms;
                                                Button buttonTerms = ViewBindings.findChildViewById(view, R.id.button_terms);
                                                if (buttonTerms != null) {
                                                    missingId = R.id.button_cookies;
                                                    Button buttonCookies = ViewBindings.findChildViewById(view, R.id.button_cookies);
                                                    if (buttonCookies != null) {
                                                        missingId = R.id.button_export;
                                                        Button buttonExport = ViewBindings.findChildViewById(view, R.id.button_export);
                                                        if (buttonExport != null) {
                                                            // The fourteenth and last lookup; only when recycler
                                                            // is also found is the binding built.
                                                            missingId = R.id.recycler;
                                                            RecyclerView recycler = ViewBindings.findChildViewById(view, R.id.recycler);
                                                            if (recycler != null) {
                                                                return new FragmentAccountBinding((LinearLayout) view, toolbar, includeLoggedOut, userEmail, buttonLogin, buttonLogout, buttonDelete, buttonSettings, buttonNotifications, buttonNewsletter, buttonPrivacy, buttonTerms, buttonCookies, buttonExport, recycler);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if button_privacy is absent,
        // missingId was set to it just before its lookup, so it is named even though button_terms
        // and the later views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        // Returns the same view bind received, cast to LinearLayout, not a lookup result.
        return this.root;
    }
}
