/*
 * Gives direct access to the views of fragment_date_picker_dialog. inflate builds the layout, adds
 * it to the parent only when asked, and passes the root to bind. bind looks up the done button,
 * the calendar, the drag handle and the title in that order. Any missing view ends the chain and
 * throws a NullPointerException naming that view's id. The root must be a CoordinatorLayout for
 * the final cast.
 */
package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.textview.MaterialTextView;

import solidam.nedag.R;

/**
 * The views of fragment_date_picker_dialog; the drag handle is checked but not kept.
 */
public final class DatePickerDialogBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final MaterialTextView buttonDone;
    public final CalendarView calendarView;
    public final MaterialTextView title;

    public DatePickerDialogBinding(CoordinatorLayout rootView, MaterialTextView buttonDone, CalendarView calendarView, MaterialTextView title) {
        this.rootView = rootView;
        this.buttonDone = buttonDone;
        this.calendarView = calendarView;
        this.title = title;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static DatePickerDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflate, so the returned view is the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_date_picker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DatePickerDialogBinding bind(View rootView) {
        // id is advanced before each lookup, so the message names the first absent view; for
        // example, a missing calendar reports calendar_view.
        int id = R.id.button_done;
        MaterialTextView buttonDone = ViewBindings.findChildViewById(rootView, id);
        if (buttonDone != null) {
            id = R.id.calendar_view;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView != null) {
                id = R.id.drag_handle;
                // The drag handle must exist for binding to succeed, even though its reference is
                // discarded; a layout without it fails here with drag_handle's name.
                if (ViewBindings.<BottomSheetDragHandleView>findChildViewById(rootView, id) != null) {
                    id = R.id.title;
                    MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        return new DatePickerDialogBinding((CoordinatorLayout) rootView, buttonDone, calendarView, title);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
