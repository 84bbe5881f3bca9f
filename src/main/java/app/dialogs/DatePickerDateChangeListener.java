package app.dialogs;

import events.ViewEventDispatcher;

import android.widget.CalendarView;

import java.util.Calendar;

import nl.selsaren.pubble.dialogs.ui.DatePickerDialogFragment;
import nl.selsaren.pubble.dialogs.ui.DatePickerDialogViewModel;

import reflect.KProperty;

import intrinsics.Intrinsics;

public final class DatePickerDateChangeListener implements CalendarView.OnDateChangeListener {
    public final DatePickerDialogFragment fragment;

    public DatePickerDateChangeListener(DatePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        KProperty[] properties = DatePickerDialogFragment.DELEGATED_PROPERTIES;
        DatePickerDialogFragment fragment = this.fragment;
        Intrinsics.f("this$0", fragment);
        Intrinsics.f("<unused var>", view);
        // Only year, month and day are set below; hour, minute, second and millisecond keep the
        // current time, so millis is not midnight.
        Calendar calendar = Calendar.getInstance();
        // month is zero-based in both CalendarView and Calendar, so it passes through unchanged.
        calendar.set(year, month, dayOfMonth);
        DatePickerDialogViewModel viewModel = (DatePickerDialogViewModel)fragment.viewModelLazy.getValue();
        ViewEventDispatcher selectedDate = viewModel.selectedDate;
        Long millis = calendar.getTimeInMillis();
        selectedDate.update((Object)null, millis);
    }
}
