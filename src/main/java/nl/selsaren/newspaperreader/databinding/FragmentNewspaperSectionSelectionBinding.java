package nl.selsaren.newspaperreader.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_newspaper_section_selection: the section sheet (the issue's date over the
 * list of its sections). The sheet binds it itself and checks the cover and logo views too.
 */
public final class FragmentNewspaperSectionSelectionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View divider;
    public final TextView issueDateTextView;
    public final RecyclerView sectionsRecyclerView;

    public FragmentNewspaperSectionSelectionBinding(LinearLayout rootView, View divider, TextView issueDateTextView, RecyclerView sectionsRecyclerView) {
        this.rootView = rootView;
        this.divider = divider;
        this.issueDateTextView = issueDateTextView;
        this.sectionsRecyclerView = sectionsRecyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
