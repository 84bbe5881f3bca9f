/*
 * Wraps item_reader_section, a layout made of one TextView, for the feed's section headers. bind
 * does no child lookup: it throws on a null view and casts the view, so sectionTitle and rootView
 * are the same object and setting text on either changes the header.
 */
package nl.selsaren.newspaperreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import solidam.nedag.R;

/**
 * Binding of item_reader_section: a section header in the reader's feed, the TextView itself.
 */
public final class ItemReaderSectionBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView sectionTitle;

    public ItemReaderSectionBinding(TextView rootView, TextView sectionTitle) {
        this.rootView = rootView;
        this.sectionTitle = sectionTitle;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemReaderSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_reader_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemReaderSectionBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // If the layout gains a wrapper around the TextView, this cast fails with
        // ClassCastException rather than the missing-view message.
        TextView sectionTitle = (TextView) rootView;
        return new ItemReaderSectionBinding(sectionTitle, sectionTitle);
    }
}
