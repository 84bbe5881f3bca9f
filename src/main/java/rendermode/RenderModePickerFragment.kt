/*
 * Hosts the render-mode list in a bottom sheet that opens fully expanded. Row clicks and the save
 * button call straight into RenderModePickerViewModel. The fragment only mirrors that view model's
 * state into the list and closes itself when its event LiveData fires. On any dismissal it
 * notifies the parent fragment's ReaderViewModel, so it must be shown as a child of another
 * fragment.
 */
package rendermode

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import event.observeEvent
import nl.selsaren.newspaperreader.ui.reader.ReaderViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.KoinComponent
import solidam.nedag.R

class RenderModePickerFragment : BottomSheetDialogFragment(), KoinComponent {

    private val readerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to the parent fragment's viewModelStore, so this is the instance the parent uses;
        // requireParentFragment throws if there is no parent.
        getViewModel<ReaderViewModel>(owner = { ViewModelOwner(requireParentFragment().viewModelStore, null) })
    }
    private val renderModeViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<RenderModePickerViewModel>() }
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        RenderModeAdapter(renderModeViewModel::renderModeSelected, renderModeViewModel::save)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_render_mode_picker, container, false)

    /**
     * The observers use viewLifecycleOwner so they stop with the view, and the layout's root must
     * itself be a RecyclerView for the cast below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        renderModeViewModel.optionsState.observe(viewLifecycleOwner) { state ->
            adapter.submitList(state.options)
        }
        // Fires after save(), closing the sheet, which in turn runs onDismiss.
        renderModeViewModel.options.observeEvent(viewLifecycleOwner) { dismiss() }
        (view as RecyclerView).apply {
            this.layoutManager = LinearLayoutManager(requireContext())
            this.adapter = this@RenderModePickerFragment.adapter
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
        behavior.apply {
            isDraggable = true
            // With skipCollapsed, dragging the sheet down hides it instead of stopping at a peek
            // height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, whether it comes from the save event or from the user closing
        // the sheet, before the superclass handles it.
        readerViewModel.onRenderModePickerDismissed()
        super.onDismiss(dialog)
    }
}
