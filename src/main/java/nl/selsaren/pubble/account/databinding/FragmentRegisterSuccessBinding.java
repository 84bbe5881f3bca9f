/*
 * Binds the registration-success layout, whose LinearLayout root holds a toolbar and one button.
 * inflate creates the layout and passes it to bind, which throws naming the first of the two views
 * it cannot find.
 */
package nl.selsaren.pubble.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

import solidam.nedag.R;

public final class FragmentRegisterSuccessBinding implements ViewBinding {
    public final MaterialToolbar toolbar;
    public final Button btnOpenInbox;
    public final LinearLayout root;

    public FragmentRegisterSuccessBinding(LinearLayout root, MaterialToolbar toolbar, Button btnOpenInbox) {
        this.root = root;
        this.toolbar = toolbar;
        this.btnOpenInbox = btnOpenInbox;
    }

    public static FragmentRegisterSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the root suitable layout params without attaching it; attaching
        // happens below only when asked for.
        View root = inflater.inflate(R.layout.fragment_register_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * missingId is set before each lookup, so the exception names the first view missing.
     */
    public static FragmentRegisterSuccessBinding bind(View view) {
        // Example: with the toolbar present but btn_open_inbox absent, missingId has moved to
        // btn_open_inbox before the throw.
        int missingId = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbar != null) {
            missingId = R.id.btn_open_inbox;
            Button btnOpenInbox = ViewBindings.findChildViewById(view, R.id.btn_open_inbox);
            if (btnOpenInbox != null) {
                // The root must be a LinearLayout, or this cast throws.
                return new FragmentRegisterSuccessBinding((LinearLayout) view, toolbar, btnOpenInbox);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
