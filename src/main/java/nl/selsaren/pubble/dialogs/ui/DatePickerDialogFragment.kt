package nl.selsaren.pubble.dialogs.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import db.viewBinding
import dialogbinding.DatePickerDialogBinding
import java.util.Calendar
import java.util.Date
import solidam.nedag.R

/**
 * Picks one day and posts it as a Date on the activity's fragment manager under the "fieldId"
 * argument, which is both the request key and the bundle key.
 */
class DatePickerDialogFragment : BottomSheetDialogFragment() {

    private val binding by viewBinding(DatePickerDialogBinding::bind)

    @get:JvmName("getViewModel")
    internal val viewModel by viewModels<DatePickerDialogViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_date_picker_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = requireArguments()
        val fieldId = arguments.getString("fieldId").orEmpty()
        binding.title.setText(arguments.getInt("titleResId"))
        // RouteNavigator sends 0 when no start date is set: the calendar then shows today.
        val shownDate = viewModel.selectedDate.value ?: arguments.getLong("startDate").takeIf { it != 0L }
        if (shownDate != null) binding.calendarView.date = shownDate
        binding.calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            val calendar = Calendar.getInstance()
            calendar.set(year, month, dayOfMonth)
            viewModel.selectedDate.value = calendar.timeInMillis
        }
        binding.buttonDone.setOnClickListener {
            val date = Date(viewModel.selectedDate.value ?: binding.calendarView.date)
            requireActivity().supportFragmentManager.setFragmentResult(fieldId, bundleOf(fieldId to date))
            dismiss()
        }
    }
}
