/*
 * Binds the login layout's eight child views, plus its CoordinatorLayout root, into final fields.
 * inflate builds the layout and passes it on to bind, and bind checks each view in turn, throwing
 * on the first one that is missing. The binding is created only when every lookup succeeds.
 */
package nl.selsaren.pubble.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import solidam.nedag.R;

public final class FragmentLoginBinding implements ViewBinding {
    public final TextInputEditText emailInput;
    public final TextInputLayout emailInputContainer;
    /**
     * Typed as a TextView, not a Button, and found under the forgot_password id.
     */
    public final TextView forgotPasswordButton;
    public final MaterialCardView loadingContainer;
    public final Button loginButton;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordInputContainer;
    public final MaterialToolbar toolbar;
    public final CoordinatorLayout root;

    /**
     * Stores the references unchecked; bind has already ensured none of them is null.
     */
    public FragmentLoginBinding(CoordinatorLayout root, TextInputEditText emailInput, TextInputLayout emailInputContainer, TextView forgotPasswordButton, MaterialCardView loadingContainer, Button loginButton, TextInputEditText passwordInput, TextInputLayout passwordInputContainer, MaterialToolbar toolbar) {
        this.root = root;
        this.emailInput = emailInput;
        this.emailInputContainer = emailInputContainer;
        this.forgotPasswordButton = forgotPasswordButton;
        this.loadingContainer = loadingContainer;
        this.loginButton = loginButton;
        this.passwordInput = passwordInput;
        this.passwordInputContainer = passwordInputContainer;
        this.toolbar = toolbar;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the inflater can still apply the parent's layout params;
        // the optional addView below then attaches the view exactly once.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        // A true flag with a null parent fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * missingId is set before each lookup, so the exception names the first view missing.
     */
    public static FragmentLoginBinding bind(View view) {
        // Example: a layout lacking password_input passes the first five checks, sets missingId to
        // password_input, and throws naming it; password_input_container and toolbar are never
        // looked up.
        int missingId = R.id.email_input;
        TextInputEditText emailInput = ViewBindings.findChildViewById(view, R.id.email_input);
        if (emailInput != null) {
            missingId = R.id.email_input_container;
            TextInputLayout emailInputContainer = ViewBindings.findChildViewById(view, R.id.email_input_container);
            if (emailInputContainer != null) {
                missingId = R.id.forgot_password;
                TextView forgotPasswordButton = ViewBindings.findChildViewById(view, R.id.forgot_password);
                if (forgotPasswordButton != null) {
                    missingId = R.id.loading_container;
                    MaterialCardView loadingContainer = ViewBindings.findChildViewById(view, R.id.loading_container);
                    if (loadingContainer != null) {
                        missingId = R.id.login;
                        // The login button is looked up by the id login, so a layout that uses
                        // another id for it fails at this step.
                        Button loginButton = ViewBindings.findChildViewById(view, R.id.login);
                        if (loginButton != null) {
                            missingId = R.id.password_input;
                            TextInputEditText passwordInput = ViewBindings.findChildViewById(view, R.id.password_input);
                            if (passwordInput != null) {
                                missingId = R.id.password_input_container;
                                TextInputLayout passwordInputContainer = ViewBindings.findChildViewById(view, R.id.password_input_container);
                                if (passwordInputContainer != null) {
                                    missingId = R.id.toolbar;
                                    MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        // Casting the root requires the layout's top view to be a
                                        // CoordinatorLayout; any other type throws
                                        // ClassCastException here.
                                        return new FragmentLoginBinding((CoordinatorLayout) view, emailInput, emailInputContainer, forgotPasswordButton, loadingContainer, loginButton, passwordInput, passwordInputContainer, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to this single throw, which names the view whose id
        // missingId holds at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
