/*
 * Holds direct references to the views of the forgot-password layout so callers can reach them
 * without repeated id lookups. A caller either calls inflate, which builds the layout and hands
 * its new root to bind, or passes an already inflated root straight to bind. bind looks up ten
 * child views in a fixed order and stops at the first one that is absent, throwing with that
 * view's resource name. Only when all ten are found does it build the binding. The fields are
 * final and set once in the constructor, so a binding keeps pointing at the view tree it was bound
 * to.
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

public final class FragmentForgotPasswordBinding implements ViewBinding {
    public final TextView description;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailInputContainer;
    public final TextView emailLabel;
    public final MaterialCardView loadingContainer;
    public final Button login;
    public final Button sendInstructions;
    public final TextView subtitle;
    public final TextView title;
    public final MaterialToolbar toolbar;
    /**
     * The layout's top view, which bind casts to CoordinatorLayout; getRoot hands it back typed as
     * a plain View.
     */
    public final CoordinatorLayout root;

    /**
     * Stores the references as given without checking them for null; going through bind is what
     * guarantees each one is present.
     */
    public FragmentForgotPasswordBinding(CoordinatorLayout root, TextView description, TextInputEditText emailInput, TextInputLayout emailInputContainer, TextView emailLabel, MaterialCardView loadingContainer, Button login, Button sendInstructions, TextView subtitle, TextView title, MaterialToolbar toolbar) {
        this.root = root;
        this.description = description;
        this.emailInput = emailInput;
        this.emailInputContainer = emailInputContainer;
        this.emailLabel = emailLabel;
        this.loadingContainer = loadingContainer;
        this.login = login;
        this.sendInstructions = sendInstructions;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it;
        // attaching is left to the next step, so the view is added at most once.
        View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run on the root just created, whether or not it was attached.
        return bind(root);
    }

    /**
     * missingId is set before each lookup, so the exception names the first view missing.
     */
    public static FragmentForgotPasswordBinding bind(View view) {
        // Example: if email_input is absent, missingId has already moved from description to
        // email_input, so the message names email_input and the eight later views are never
        // searched.
        int missingId = R.id.description;
        TextView description = ViewBindings.findChildViewById(view, R.id.description);
        if (description != null) {
            missingId = R.id.email_input;
            TextInputEditText emailInput = ViewBindings.findChildViewById(view, R.id.email_input);
            if (emailInput != null) {
                missingId = R.id.email_input_container;
                TextInputLayout emailInputContainer = ViewBindings.findChildViewById(view, R.id.email_input_container);
                if (emailInputContainer != null) {
                    missingId = R.id.email_label;
                    TextView emailLabel = ViewBindings.findChildViewById(view, R.id.email_label);
                    if (emailLabel != null) {
                        missingId = R.id.loading_container;
                        MaterialCardView loadingContainer = ViewBindings.findChildViewById(view, R.id.loading_container);
                        if (loadingContainer != null) {
                            missingId = R.id.login;
                            Button login = ViewBindings.findChildViewById(view, R.id.login);
                            if (login != null) {
                                missingId = R.id.send_instructions;
                                Button sendInstructions = ViewBindings.findChildViewById(view, R.id.send_instructions);
                                if (sendInstructions != null) {
                                    missingId = R.id.subtitle;
                                    TextView subtitle = ViewBindings.findChildViewById(view, R.id.subtitle);
                                    if (subtitle != null) {
                                        missingId = R.id.title;
                                        TextView title = ViewBindings.findChildViewById(view, R.id.title);
                                        if (title != null) {
                                            missingId = R.id.toolbar;
                                            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                            if (toolbar != null) {
                                                // The root itself is cast, so a layout whose top
                                                // view is not a CoordinatorLayout fails here with a
                                                // ClassCastException instead of the message below.
                                                return new FragmentForgotPasswordBinding((CoordinatorLayout) view, description, emailInput, emailInputContainer, emailLabel, loadingContainer, login, sendInstructions, subtitle, title, toolbar);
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
        // Reached by falling out of any failed null check; the numeric id is turned into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
