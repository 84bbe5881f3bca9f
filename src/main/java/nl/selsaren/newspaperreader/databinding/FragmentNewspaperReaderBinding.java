/*
 * Turns an inflated fragment_newspaper_reader view tree into one object with a typed field per
 * child view the reader uses, including a nested ReaderMenuActionsBinding for the included action
 * bar. inflate inflates detached, optionally adds the root to the parent, and delegates to bind.
 * bind resolves each child by id in a fixed order and throws, naming the first id it cannot find,
 * so a layout edit that drops one of these views fails at bind time rather than later at use.
 */
package nl.selsaren.newspaperreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import nl.selsaren.newspaperreader.ui.reader.ReaderRecyclerView;
import nl.selsaren.newspaperreader.ui.reader.ScalingCoverView;

import solidam.nedag.R;

/**
 * Binding of fragment_newspaper_reader: the toolbar with the section title and the actions, the
 * cover view holding the page pager and the overview, the teaser feed, the loading bar, next and
 * previous and the full-screen button.
 */
public final class FragmentNewspaperReaderBinding implements ViewBinding {
    /**
     * Root of the layout; getRoot returns it, and bind fills it by casting the passed view to
     * LinearLayout.
     */
    public final LinearLayout rootView;
    public final RecyclerView feed;
    public final Button fullscreenButton;
    public final ImageButton goNext;
    public final LinearLayout goNextPreviousContainer;
    public final ImageButton goPrevious;
    /**
     * A binding rather than a view: the included menu_actions layout is bound on its own so its
     * two buttons are reached as menuActions.actionOverview and menuActions.actionRenderMode.
     */
    public final ReaderMenuActionsBinding menuActions;
    public final ProgressBar progressbar;
    public final ViewPager2 readerPager;
    /**
     * ReaderRecyclerView and ScalingCoverView are the reader's own view classes; the layout must
     * declare exactly these types for the assignments in bind to hold.
     */
    public final ReaderRecyclerView readerRecyclerView;
    public final ScalingCoverView scalingCoverView;
    public final Toolbar toolbar;
    public final ImageView toolbarSectionSelectionIcon;
    public final TextView toolbarSectionSubtitle;
    public final TextView toolbarSectionTitle;

    public FragmentNewspaperReaderBinding(LinearLayout rootView, RecyclerView feed, Button fullscreenButton, ImageButton goNext, LinearLayout goNextPreviousContainer, ImageButton goPrevious, ReaderMenuActionsBinding menuActions, ProgressBar progressbar, ViewPager2 readerPager, ReaderRecyclerView readerRecyclerView, ScalingCoverView scalingCoverView, Toolbar toolbar, ImageView toolbarSectionSelectionIcon, TextView toolbarSectionSubtitle, TextView toolbarSectionTitle) {
        this.rootView = rootView;
        this.feed = feed;
        this.fullscreenButton = fullscreenButton;
        this.goNext = goNext;
        this.goNextPreviousContainer = goNextPreviousContainer;
        this.goPrevious = goPrevious;
        this.menuActions = menuActions;
        this.progressbar = progressbar;
        this.readerPager = readerPager;
        this.readerRecyclerView = readerRecyclerView;
        this.scalingCoverView = scalingCoverView;
        this.toolbar = toolbar;
        this.toolbarSectionSelectionIcon = toolbarSectionSelectionIcon;
        this.toolbarSectionSubtitle = toolbarSectionSubtitle;
        this.toolbarSectionTitle = toolbarSectionTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentNewspaperReaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the returned View the layout root, not the
        // parent; the parent is used only for layout parameters, and the root is added to it by
        // hand if requested.
        View root = inflater.inflate(R.layout.fragment_newspaper_reader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labelled block lets each failed lookup break out to the single throw below while id
     * still holds the id being looked up; e.g. if go_previous is absent, the first four lookups
     * succeed, id is R.id.go_previous and the message names that resource.
     */
    public static FragmentNewspaperReaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.feed;
            RecyclerView feed = ViewBindings.findChildViewById(rootView, id);
            if (feed == null) break missingId;
            id = R.id.fullscreen_button;
            Button fullscreenButton = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenButton == null) break missingId;
            id = R.id.go_next;
            ImageButton goNext = ViewBindings.findChildViewById(rootView, id);
            if (goNext == null) break missingId;
            id = R.id.go_next_previous_container;
            LinearLayout goNextPreviousContainer = ViewBindings.findChildViewById(rootView, id);
            if (goNextPreviousContainer == null) break missingId;
            id = R.id.go_previous;
            ImageButton goPrevious = ViewBindings.findChildViewById(rootView, id);
            if (goPrevious == null) break missingId;
            id = R.id.menu_actions;
            View menuActions = ViewBindings.findChildViewById(rootView, id);
            if (menuActions == null) break missingId;
            // The included view's own children are checked here: ReaderMenuActionsBinding.bind
            // throws its own missing-view exception for action_overview or action_render_mode
            // before progressbar and the later ids are looked up.
            ReaderMenuActionsBinding menuActionsBinding = ReaderMenuActionsBinding.bind(menuActions);
            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) break missingId;
            id = R.id.reader_pager;
            ViewPager2 readerPager = ViewBindings.findChildViewById(rootView, id);
            if (readerPager == null) break missingId;
            id = R.id.reader_recycler_view;
            ReaderRecyclerView readerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (readerRecyclerView == null) break missingId;
            id = R.id.scaling_cover_view;
            ScalingCoverView scalingCoverView = ViewBindings.findChildViewById(rootView, id);
            if (scalingCoverView == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.toolbar_section_selection_icon;
            ImageView toolbarSectionSelectionIcon = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSectionSelectionIcon == null) break missingId;
            id = R.id.toolbar_section_subtitle;
            TextView toolbarSectionSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSectionSubtitle == null) break missingId;
            id = R.id.toolbar_section_title;
            TextView toolbarSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSectionTitle == null) break missingId;
            // Reached only when all fourteen lookups returned a view; the cast needs the layout's
            // top view to be a LinearLayout.
            return new FragmentNewspaperReaderBinding((LinearLayout) rootView, feed, fullscreenButton, goNext, goNextPreviousContainer, goPrevious, menuActionsBinding, progressbar, readerPager, readerRecyclerView, scalingCoverView, toolbar, toolbarSectionSelectionIcon, toolbarSectionSubtitle, toolbarSectionTitle);
        }
        // getResourceName turns the int id into its full resource name, so the message points at
        // the layout entry that is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
