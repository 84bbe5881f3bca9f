/*
 * Gives typed access to the overview and render-mode buttons inside reader_menu_actions. It has no
 * inflate: the layout is included in fragment_newspaper_reader, whose bind finds the included view
 * and passes it to bind here.
 */
package nl.selsaren.newspaperreader.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

/**
 * Binding of reader_menu_actions, the reader toolbar's overview and render-mode actions.
 */
public final class ReaderMenuActionsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageButton actionOverview;
    public final ImageButton actionRenderMode;

    public ReaderMenuActionsBinding(LinearLayout rootView, ImageButton actionOverview, ImageButton actionRenderMode) {
        this.rootView = rootView;
        this.actionOverview = actionOverview;
        this.actionRenderMode = actionRenderMode;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ReaderMenuActionsBinding bind(View rootView) {
        // action_overview is looked up before action_render_mode, so when both are absent the
        // exception names action_overview; the included root must be a LinearLayout.
        int id = R.id.action_overview;
        ImageButton actionOverview = ViewBindings.findChildViewById(rootView, id);
        if (actionOverview != null) {
            id = R.id.action_render_mode;
            ImageButton actionRenderMode = ViewBindings.findChildViewById(rootView, id);
            if (actionRenderMode != null) {
                return new ReaderMenuActionsBinding((LinearLayout) rootView, actionOverview, actionRenderMode);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
