/*
 * Publishes the day picked in a CalendarView into the date picker dialog's view model. Each change
 * builds a Calendar for that day and writes its epoch milliseconds into the selected-date state
 * flow, which collectors of that flow observe.
 */
package app.dialogs;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.widget.CalendarView;

import java.util.Calendar;

import nl.selsaren.pubble.dialogs.ui.DatePickerDialogFragment;
import nl.selsaren.pubble.dialogs.ui.DatePickerDialogViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerDateChangeListener implements CalendarView.OnDateChangeListener {
    public final DatePickerDialogFragment fragment;

    public DatePickerDateChangeListener(DatePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        DatePickerDialogFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "<unused var>");
        // Calendar.getInstance starts from the current moment, and set(year, month, dayOfMonth)
        // changes only the date fields. The stored millis therefore keep the current time of day.
        // The month is zero-based, as CalendarView reports it, so 0 is January.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        DatePickerDialogViewModel viewModel = fragment.getViewModel();
        MutableStateFlow selectedDate = viewModel.getSelectedDate();
        Long millis = calendar.getTimeInMillis();
        selectedDate.setValue(millis);
    }
}
