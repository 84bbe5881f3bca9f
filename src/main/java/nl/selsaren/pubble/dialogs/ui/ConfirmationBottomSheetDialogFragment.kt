package nl.selsaren.pubble.dialogs.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialogbinding.ConfirmationSheetBinding

/**
 * Asks to confirm an action (RouteNavigator passes fieldId, titleResId, bodyResId, bodyData). Done
 * reports true under the request key (fieldId) to the activity's fragment manager; close only
 * dismisses.
 */
class ConfirmationBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ConfirmationSheetBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val requestKey = args.getString("fieldId").orEmpty()
        with(ConfirmationSheetBinding.bind(view)) {
            title.setText(args.getInt("titleResId"))
            body.text = getString(args.getInt("bodyResId"), args.getString("bodyData"))
            buttonClose.setOnClickListener { dismiss() }
            buttonDone.setOnClickListener {
                requireActivity().supportFragmentManager.setFragmentResult(requestKey, bundleOf(requestKey to true))
                dismiss()
            }
        }
    }
}
