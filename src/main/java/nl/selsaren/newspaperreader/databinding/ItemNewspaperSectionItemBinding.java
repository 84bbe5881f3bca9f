/*
 * Wraps item_newspaper_section_item, whose whole layout is a single TextView, so there are no
 * children to look up: bind only rejects a null view and casts it. The same view fills both
 * rootView and textView, so callers may use either field.
 */
package nl.selsaren.newspaperreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import solidam.nedag.R;

/**
 * Binding of item_newspaper_section_item: a section's name in the section sheet, the TextView itself.
 */
public final class ItemNewspaperSectionItemBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView textView;

    public ItemNewspaperSectionItemBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemNewspaperSectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_newspaper_section_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewspaperSectionItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A ClassCastException here means the layout's root is no longer a TextView.
        TextView textView = (TextView) rootView;
        return new ItemNewspaperSectionItemBinding(textView, textView);
    }
}
