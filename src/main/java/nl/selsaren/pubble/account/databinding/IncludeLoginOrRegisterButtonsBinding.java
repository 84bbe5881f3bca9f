/*
 * Binds a register button and a login button that sit directly in another layout. There is no
 * inflate method, so this binding can only be built from a view that already holds both buttons.
 */
package nl.selsaren.pubble.account.databinding;

import android.view.View;
import android.widget.Button;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

public final class IncludeLoginOrRegisterButtonsBinding implements ViewBinding {
    public final Button buttonRegister;
    public final Button buttonLogin;
    /**
     * Kept as a plain View because bind stores the passed view without casting it.
     */
    public final View root;

    public IncludeLoginOrRegisterButtonsBinding(View root, Button buttonRegister, Button buttonLogin) {
        this.root = root;
        this.buttonRegister = buttonRegister;
        this.buttonLogin = buttonLogin;
    }

    /**
     * The buttons are merged into the including layout, so view is that layout's root.
     */
    public static IncludeLoginOrRegisterButtonsBinding bind(View view) {
        // The register button is checked first, so when both buttons are missing the message names
        // button_register.
        int missingId = R.id.button_register;
        Button buttonRegister = ViewBindings.findChildViewById(view, R.id.button_register);
        if (buttonRegister != null) {
            missingId = R.id.button_login;
            Button buttonLogin = ViewBindings.findChildViewById(view, R.id.button_login);
            if (buttonLogin != null) {
                // The root is stored uncast, so any view type that contains both buttons is
                // accepted.
                return new IncludeLoginOrRegisterButtonsBinding(view, buttonRegister, buttonLogin);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
