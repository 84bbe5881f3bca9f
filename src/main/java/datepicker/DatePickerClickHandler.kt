package datepicker

import android.view.View
import java.util.Date

/**
 * A date field's click: without a date it opens the picker, with one it hands that date on.
 */
class DatePickerClickHandler(
    private val currentSelectedDate: () -> Date?,
    private val showCurrentDate: () -> Unit,
    private val showPicker: (Date) -> Unit,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val date = currentSelectedDate()
        if (date == null) showCurrentDate() else showPicker(date)
    }
}
