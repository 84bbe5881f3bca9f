/*
 * Builds the register screen's RegisterBinding from the fragment's view. Each required id is
 * passed to G_2.c and the result is null-checked, one after another. The first null result causes
 * an exception that names that id's resource.
 */
package register;

import J8.G_2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import databinding.RegisterBinding;

import nl.selsaren.pubble.account.ui.register.RegisterFragment;

import q7.k_2;

public final class RegisterBindingFactory implements p7.a_2 {
    public final RegisterFragment fragment;

    public RegisterBindingFactory(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public final Object c() {
        x7.j_2<Object>[] delegatedProperties = RegisterFragment.delegatedProperties;
        Fragment registerFragment = this.fragment;
        k_2.f("this$0", registerFragment);
        // Ids are resolved against the fragment's view as returned by U().
        View view = registerFragment.U();
        // Id of the view being looked up, reported if it is missing
        int missingId = solidam.nedag.R.id.email_input;
        TextInputEditText emailInput = (TextInputEditText) G_2.c(view, solidam.nedag.R.id.email_input);
        if (emailInput != null) {
            // missingId is moved forward before each lookup, so at any failure it holds the id
            // that just came back null; if email_input_container is null, the message names
            // email_input_container.
            missingId = solidam.nedag.R.id.email_input_container;
            TextInputLayout emailInputContainer = (TextInputLayout) G_2.c(view, solidam.nedag.R.id.email_input_container);
            if (emailInputContainer != null) {
                missingId = solidam.nedag.R.id.email_label;
                // email_label and text only have to be present; they are not passed into the
                // binding.
                if ((TextView) G_2.c(view, solidam.nedag.R.id.email_label) != null) {
                    missingId = solidam.nedag.R.id.loading_container;
                    MaterialCardView loadingContainer = (MaterialCardView) G_2.c(view, solidam.nedag.R.id.loading_container);
                    if (loadingContainer != null) {
                        missingId = solidam.nedag.R.id.register;
                        Button register = (Button) G_2.c(view, solidam.nedag.R.id.register);
                        if (register != null) {
                            missingId = solidam.nedag.R.id.text;
                            if ((TextView) G_2.c(view, solidam.nedag.R.id.text) != null) {
                                missingId = solidam.nedag.R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) G_2.c(view, solidam.nedag.R.id.toolbar);
                                if (toolbar != null) {
                                    // The root view is cast to CoordinatorLayout, so a layout with
                                    // a different root type throws ClassCastException here.
                                    return new RegisterBinding((CoordinatorLayout) view, emailInput, emailInputContainer, loadingContainer, register, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
