/*
 * Gives typed access to the search screen's back and clear buttons, the keyword field, and two
 * lists: one for result articles and one for suggestions. bind takes the inflated root and finds
 * each of the five children in order. It only builds the binding when every lookup succeeds.
 */
package nl.selsaren.pubble.search.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

/** The views of fragment_search. */
public final class FragmentSearchBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnBack;
    public final Button btnClear;
    public final EditText etKeyword;
    public final RecyclerView rvDisplaySearchResultArticles;
    public final RecyclerView rvDisplaySearchSuggestions;

    public FragmentSearchBinding(LinearLayout rootView, Button btnBack, Button btnClear, EditText etKeyword, RecyclerView rvDisplaySearchResultArticles, RecyclerView rvDisplaySearchSuggestions) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClear = btnClear;
        this.etKeyword = etKeyword;
        this.rvDisplaySearchResultArticles = rvDisplaySearchResultArticles;
        this.rvDisplaySearchSuggestions = rvDisplaySearchSuggestions;
    }

    /**
     * Lookup order is btn_back, btn_clear, et_keyword, rv_display_search_result_articles,
     * rv_display_search_suggestions. id is updated before each lookup, so a missing et_keyword
     * with both buttons present reports et_keyword's resource name.
     */
    public static FragmentSearchBinding bind(View view) {
        int id = R.id.btn_back;
        Button btnBack = ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.btn_clear;
            Button btnClear = ViewBindings.findChildViewById(view, id);
            if (btnClear != null) {
                id = R.id.et_keyword;
                EditText etKeyword = ViewBindings.findChildViewById(view, id);
                if (etKeyword != null) {
                    id = R.id.rv_display_search_result_articles;
                    // results and suggestions are both RecyclerViews, and the constructor takes
                    // results first. Swapping the two arguments would compile but cross the two
                    // lists.
                    RecyclerView results = ViewBindings.findChildViewById(view, id);
                    if (results != null) {
                        id = R.id.rv_display_search_suggestions;
                        RecyclerView suggestions = ViewBindings.findChildViewById(view, id);
                        if (suggestions != null) {
                            return new FragmentSearchBinding((LinearLayout) view, btnBack, btnClear, etKeyword, results, suggestions);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Declared to return View, although the field is a LinearLayout.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
