/*
 * Collects three fragment lambdas in one Function0 class; kind chooses which one runs against the
 * stored fragment. For kind 0 it opens a new font scale dialog from the article screen and returns
 * Unit. The other kinds build a view binding object from the fragment's root view, for the
 * bootstrap screen or the date picker dialog, by looking up each required child by id.
 */
package app.article.observers;

import android.view.View;
import android.widget.CalendarView;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import bindingutils.ViewBinder;
import bootstrapbinding.BootstrapBinding;
import dialogbinding.DatePickerDialogBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.article.ui.ArticleFragment2;
import nl.selsaren.pubble.article.ui.FontScaleDialogFragment;
import nl.selsaren.pubble.bootstrap.ui.BootstrapFragment;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.dialogs.ui.DatePickerDialogFragment;
import solidam.nedag.R;

// Lambda shared by several fragments; kind selects what is run or bound for the fragment.
public final class FragmentViewBinder implements Function0 {
    /**
     * Any value other than 0 or 1 selects the date picker binding.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentViewBinder(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment target = this.fragment;
        // kind 0 expects an ArticleFragment2, 1 a BootstrapFragment, and any other value a
        // DatePickerDialogFragment. A mismatched target throws ClassCastException.
        switch (kind) {
            case 0: {
                KProperty[] kPropertyArr = ArticleFragment2.properties;
                ArticleFragment2 fragment = (ArticleFragment2) target;
                Intrinsics.f("this$0", fragment);
                FontScaleDialogFragment.companion.getClass();
                // A fresh FontScaleDialogFragment is made on every call, so repeated invocations
                // each show a separate dialog instance.
                new FontScaleDialogFragment().showDialog(fragment.g(), null);
                return Unit.INSTANCE;
            }
            case 1: {
                KProperty[] kPropertyArr = BootstrapFragment.propertyDelegates;
                BootstrapFragment bootstrapFragment = (BootstrapFragment) target;
                Intrinsics.f("this$0", bootstrapFragment);
                View U = bootstrapFragment.U();
                // i tracks the id being looked up so a failed lookup can be named. If
                // content_loader exists but error_view does not, the exception reports
                // error_view's resource name.
                int i = R.id.content_loader;
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBinder.findChildViewById(U, R.id.content_loader);
                if (circularProgressIndicator != null) {
                    i = R.id.error_view;
                    ErrorView errorView = (ErrorView) ViewBinder.findChildViewById(U, R.id.error_view);
                    if (errorView != null) {
                        // The root view must be a FrameLayout, or the cast throws
                        // ClassCastException.
                        return new BootstrapBinding((FrameLayout) U, circularProgressIndicator, errorView);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(U.getResources().getResourceName(i)));
            }
            default: {
                KProperty[] kPropertyArr = DatePickerDialogFragment.delegatedProperties;
                DatePickerDialogFragment fragment = (DatePickerDialogFragment) target;
                Intrinsics.f("this$0", fragment);
                View U = fragment.U();
                // Lookups run in the order button_done, calendar_view, drag_handle, title, and i
                // names the first missing one in the exception.
                int i = R.id.button_done;
                MaterialTextView materialTextView = (MaterialTextView) ViewBinder.findChildViewById(U, R.id.button_done);
                if (materialTextView != null) {
                    i = R.id.calendar_view;
                    CalendarView calendarView = (CalendarView) ViewBinder.findChildViewById(U, R.id.calendar_view);
                    if (calendarView != null) {
                        i = R.id.drag_handle;
                        // The drag handle must be present for the binding to be made, although the
                        // binding keeps no reference to it.
                        if (((BottomSheetDragHandleView) ViewBinder.findChildViewById(U, R.id.drag_handle)) != null) {
                            i = R.id.title;
                            MaterialTextView materialTextView2 = (MaterialTextView) ViewBinder.findChildViewById(U, R.id.title);
                            if (materialTextView2 != null) {
                                // The root is cast to CoordinatorLayout; any other root type
                                // throws ClassCastException.
                                return new DatePickerDialogBinding((CoordinatorLayout) U, materialTextView, calendarView, materialTextView2);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(U.getResources().getResourceName(i)));
            }
        }
    }
}
