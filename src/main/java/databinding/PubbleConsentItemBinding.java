/*
 * Binds the pubble_consent_item layout. inflate builds the view tree and passes its root to bind.
 * bind looks up the check box and then the text view by id, and wraps them together with the root.
 * If either lookup finds nothing, bind throws a NullPointerException that names the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

public final class PubbleConsentItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final CheckBox consentCB;
    public final TextView consentTextTV;

    public PubbleConsentItemBinding(LinearLayout root, CheckBox consentCB, TextView consentTextTV) {
        this.root = root;
        this.consentCB = consentCB;
        this.consentTextTV = consentTextTV;
    }

    public static PubbleConsentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and added by hand afterwards, so the
        // returned root is the item's own LinearLayout rather than the parent.
        View root = inflater.inflate(R.layout.pubble_consent_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PubbleConsentItemBinding bind(View view) {
        // missingId is set to each id just before it is looked up, so the exception names the
        // first view not found; for example, a missing consentTextTV reports that id.
        int missingId = R.id.consentCB;
        CheckBox consentCB = ViewBindings.findChildViewById(view, R.id.consentCB);
        if (consentCB != null) {
            missingId = R.id.consentTextTV;
            TextView consentTextTV = ViewBindings.findChildViewById(view, R.id.consentTextTV);
            if (consentTextTV != null) {
                // The cast requires the root to be a LinearLayout; any other root type throws
                // ClassCastException.
                return new PubbleConsentItemBinding((LinearLayout) view, consentCB, consentTextTV);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
