/*
 * Binds the register layout's five child views and its CoordinatorLayout root. inflate creates the
 * layout and hands it to bind, which checks the views in order and throws on the first absent one,
 * so a returned binding never holds a null field.
 */
package nl.selsaren.pubble.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import solidam.nedag.R;

public final class FragmentRegisterBinding implements ViewBinding {
    public final TextInputEditText emailInput;
    public final TextInputLayout emailInputContainer;
    public final MaterialCardView loadingContainer;
    /**
     * Found under the register id, not one named after this field.
     */
    public final Button btnRegister;
    public final MaterialToolbar toolbar;
    public final CoordinatorLayout root;

    public FragmentRegisterBinding(CoordinatorLayout root, TextInputEditText emailInput, TextInputLayout emailInputContainer, MaterialCardView loadingContainer, Button btnRegister, MaterialToolbar toolbar) {
        this.root = root;
        this.emailInput = emailInput;
        this.emailInputContainer = emailInputContainer;
        this.loadingContainer = loadingContainer;
        this.btnRegister = btnRegister;
        this.toolbar = toolbar;
    }

    public static FragmentRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching, if asked for, happens once
        // through addView.
        View root = inflater.inflate(R.layout.fragment_register, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * missingId is set before each lookup, so the exception names the first view missing.
     */
    public static FragmentRegisterBinding bind(View view) {
        int missingId = R.id.email_input;
        TextInputEditText emailInput = ViewBindings.findChildViewById(view, R.id.email_input);
        if (emailInput != null) {
            missingId = R.id.email_input_container;
            TextInputLayout emailInputContainer = ViewBindings.findChildViewById(view, R.id.email_input_container);
            if (emailInputContainer != null) {
                missingId = R.id.loading_container;
                MaterialCardView loadingContainer = ViewBindings.findChildViewById(view, R.id.loading_container);
                if (loadingContainer != null) {
                    // Example: if only the register button is missing, the first three checks
                    // pass, missingId becomes register, and the message names it.
                    missingId = R.id.register;
                    Button btnRegister = ViewBindings.findChildViewById(view, R.id.register);
                    if (btnRegister != null) {
                        missingId = R.id.toolbar;
                        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            // Throws ClassCastException instead if the root is not a
                            // CoordinatorLayout.
                            return new FragmentRegisterBinding((CoordinatorLayout) view, emailInput, emailInputContainer, loadingContainer, btnRegister, toolbar);
                        }
                    }
                }
            }
        }
        // The message names the view whose id missingId holds when the first null check fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
