/*
 * Binds the advertisement search screen's layout. inflate builds the view tree, and bind looks up
 * each required child by id in a fixed order and keeps it in a final field. The lookups are
 * nested, so the first child found missing stops the chain. Its id is left in a local variable and
 * named in the exception. Only a complete set of views yields a binding, so the fragment can use
 * every field without null checks.
 */
package nl.selsaren.pubble.brivedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.selsaren.pubble.core_ui.error.ErrorView;
import solidam.nedag.R;

/**
 * Binding of fragment_web_advertisements. The two date edit texts must be present but are reached
 * through their input layouts.
 */
public final class FragmentBriveDorBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot. bind casts the given view to ConstraintLayout, so
     * that view must be this layout's root.
     */
    public final ConstraintLayout rootView;
    public final AppBarLayout appbar;
    public final FrameLayout contentContainer;
    public final TextInputLayout dateFromInputLayout;
    public final LinearLayout dateSearchContainer;
    public final FloatingActionButton dateSearchFab;
    public final TextInputLayout dateTillInputLayout;
    public final ErrorView errorView;
    public final TextInputEditText keywordInputEditText;
    public final RecyclerView recyclerView;
    public final TextInputLayout searchInputLayout;
    public final SwipeRefreshLayout swipeContainer;
    public final TextView searchTitle;
    public final ImageView dateIcon;

    /**
     * Takes views that were already found. bind is the path that checks they exist, so calling
     * this constructor directly skips those checks.
     */
    public FragmentBriveDorBinding(ConstraintLayout rootView, AppBarLayout appbar, FrameLayout contentContainer, TextInputLayout dateFromInputLayout, LinearLayout dateSearchContainer, FloatingActionButton dateSearchFab, TextInputLayout dateTillInputLayout, ErrorView errorView, TextInputEditText keywordInputEditText, RecyclerView recyclerView, TextInputLayout searchInputLayout, SwipeRefreshLayout swipeContainer, TextView searchTitle, ImageView dateIcon) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.contentContainer = contentContainer;
        this.dateFromInputLayout = dateFromInputLayout;
        this.dateSearchContainer = dateSearchContainer;
        this.dateSearchFab = dateSearchFab;
        this.dateTillInputLayout = dateTillInputLayout;
        this.errorView = errorView;
        this.keywordInputEditText = keywordInputEditText;
        this.recyclerView = recyclerView;
        this.searchInputLayout = searchInputLayout;
        this.swipeContainer = swipeContainer;
        this.searchTitle = searchTitle;
        this.dateIcon = dateIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBriveDorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the view gets layout params from parent without
        // being added to it. Adding happens below only when asked, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_web_advertisements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws only after the view may already
        // sit in parent.
        return bind(root);
    }

    public static FragmentBriveDorBinding bind(View rootView) {
        // id holds the id of the lookup in progress. When a check fails, control falls out of the
        // nesting with that id, which the exception message then names.
        int id = R.id.appbar;
        AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
        if (appbar != null) {
            id = R.id.content_container;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer != null) {
                id = R.id.date_from_edit_text;
                // The result of this lookup is dropped. A null here leaves id naming this view for
                // the exception.
                if (ViewBindings.<AutoCompleteTextView>findChildViewById(rootView, id) != null) {
                    id = R.id.date_from_input_layout;
                    TextInputLayout dateFromInputLayout = ViewBindings.findChildViewById(rootView, id);
                    if (dateFromInputLayout != null) {
                        id = R.id.date_search_container;
                        LinearLayout dateSearchContainer = ViewBindings.findChildViewById(rootView, id);
                        if (dateSearchContainer != null) {
                            id = R.id.date_search_fab;
                            FloatingActionButton dateSearchFab = ViewBindings.findChildViewById(rootView, id);
                            if (dateSearchFab != null) {
                                id = R.id.date_till_edit_text;
                                // The end-date field gets the same presence check, and its result
                                // is dropped the same way.
                                if (ViewBindings.<AutoCompleteTextView>findChildViewById(rootView, id) != null) {
                                    id = R.id.date_till_input_layout;
                                    TextInputLayout dateTillInputLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (dateTillInputLayout != null) {
                                        id = R.id.error_view;
                                        ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
                                        if (errorView != null) {
                                            id = R.id.keyword_input_edit_text;
                                            TextInputEditText keywordInputEditText = ViewBindings.findChildViewById(rootView, id);
                                            if (keywordInputEditText != null) {
                                                id = R.id.recycler_view;
                                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                if (recyclerView != null) {
                                                    id = R.id.search_input_layout;
                                                    TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (searchInputLayout != null) {
                                                        id = R.id.swipeContainer;
                                                        SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
                                                        if (swipeContainer != null) {
                                                            id = R.id.search_title;
                                                            // The title and the icon are both looked up before
                                                            // either is checked, so id now holds date_icon
                                                            // whatever the title lookup returned.
                                                            TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
                                                            id = R.id.date_icon;
                                                            ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
                                                            // Moves id back to the title when the title is
                                                            // missing, so the exception names search_title. If
                                                            // only the icon is missing, id still names
                                                            // date_icon. Example: when both are missing, the
                                                            // message names search_title.
                                                            if (searchTitle == null) id = R.id.search_title;
                                                            // Only this branch returns a binding. Every other
                                                            // path, including a missing title or icon, reaches
                                                            // the throw below.
                                                            if (searchTitle != null && dateIcon != null) {
                                                                return new FragmentBriveDorBinding((ConstraintLayout) rootView, appbar, contentContainer, dateFromInputLayout, dateSearchContainer, dateSearchFab, dateTillInputLayout, errorView, keywordInputEditText, recyclerView, searchInputLayout, swipeContainer, searchTitle, dateIcon);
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
                    }
                }
            }
        }
        // getResourceName turns the numeric id left by the failed step into its full resource
        // name. For example, a missing recycler view reports the recycler_view entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown NullPointerException carries that name. Nothing in bind catches it, so it
        // reaches whoever inflated or bound the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
