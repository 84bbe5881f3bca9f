package nl.selsaren.pubble.dialogs.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class DatePickerDialogViewModel : ViewModel() {
    /** The day picked in the calendar, as epoch milliseconds; null until one is picked. */
    val selectedDate = MutableStateFlow<Long?>(null)
}
