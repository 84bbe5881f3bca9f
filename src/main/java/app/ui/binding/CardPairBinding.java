/*
 * View binding for the card pair layout: inflate creates it, and bind finds the inner card, teaser
 * image, subtitle and title under the root and stores them. The root must be a CardView, and
 * getRoot returns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import solidam.nedag.R;

public final class CardPairBinding implements ViewBinding {
    public final CardView card;
    public final ImageView image;
    public final TextView label;
    public final TextView secondaryLabel;
    public final CardView root;

    public CardPairBinding(CardView root, CardView card, ImageView image, TextView label, TextView secondaryLabel) {
        this.root = root;
        this.card = card;
        this.image = image;
        this.label = label;
        this.secondaryLabel = secondaryLabel;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static CardPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so bind sees the layout root; a true attachToParent then
        // adds it to parent, which must not be null.
        View root = inflater.inflate(R.layout.card_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** label is the subtitle, secondaryLabel the title. */
    public static CardPairBinding bind(View rootView) {
        // id is reset before each lookup, so the exception names the first missing child; for
        // example, a layout without teaser_subtitle fails with that resource name even if
        // teaser_title is missing too.
        int id = R.id.card;
        CardView card = ViewBindings.findChildViewById(rootView, id);
        if (card != null) {
            id = R.id.teaser_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.teaser_subtitle;
                TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = R.id.teaser_title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // A root that is not a CardView fails this cast with ClassCastException,
                        // and only after all four children were found.
                        return new CardPairBinding((CardView) rootView, card, image, subtitle, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
