/*
 * Shows a full-height bottom sheet listing selector items from SelectorDialogViewModel, titled by
 * the view model's selector type. The items stream fills the adapter when ready. Tapping an item
 * sets loading to a non-ready state and launches selectItem in the view model's scope. The sheet
 * closes once the loading stream reports ready, and the multi-action buttons call the view model's
 * load.
 */
package nl.selsaren.pubble.core.ui

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import viewstate.ArticleViewState as ResultState
import nl.selsaren.pubble.core.viewmodels.SelectorDialogViewModel
import nl.selsaren.pubble.core_ui.databinding.FragmentSelectorDialogBinding
import model.SelectorItem
import app.article.SelectorType
import selector.BaseBottomSheetDialogFragment
import selector.SelectorAdapter
import solidam.nedag.R
import db.viewBinding

class SelectorDialogFragment : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(FragmentSelectorDialogBinding::bind)

    private val viewModel by viewModels<SelectorDialogViewModel>()
    private val selectorAdapter = SelectorAdapter(::onSelected)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_selector_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        val bottomSheet = dialog as BottomSheetDialog

        bottomSheet.behavior.apply {
            skipCollapsed = false
            // Open fully expanded instead of at the collapsed peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Let the sheet take the full screen height
        val maxHeight = Resources.getSystem().displayMetrics.heightPixels
        binding.root.minimumHeight = maxHeight

        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        binding.list.adapter = selectorAdapter
        binding.list.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        binding.multiActionButtons.setActionsForButtons(viewModel::load)

        when (SelectorType.fromValue(viewModel.selectorType.value)) {
            // error throws IllegalStateException, so a selector type must be set before the view
            // is created.
            SelectorType.NO_TYPE -> error("No type supplied, don't know what do with this selector")
            SelectorType.REGION -> binding.toolbar.title = getString(R.string.region_title)
            SelectorType.PUBLICATION -> binding.toolbar.title = getString(R.string.publication_title)
        }

        // Bound to viewLifecycleOwner so the observers stop when the view is destroyed, even if
        // the fragment lives on.
        viewModel.loading.observe(viewLifecycleOwner, this::onSelectionUpdated)
        viewModel.items.observe(viewLifecycleOwner, this::updateUi)
    }

    private fun onSelected(selection: SelectorItem<*>) {
        // Loading is first set to a non-ready state, so only a ReadyState posted after this closes
        // the sheet.
        viewModel.mutableLoading.value = ResultState.LoadingState(false)

        // Runs in the view model's scope, so it outlives the view and configuration changes but is
        // cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {
            selectItem(selection, viewModel)
        }
    }

    private fun onSelectionUpdated(state: ResultState<*>) {
        // Only a ReadyState closes the sheet; any other state leaves it open.
        if (state is ResultState.ReadyState) {
            dismiss()
        }
    }

    private fun updateUi(state: ResultState<List<SelectorItem<*>>>) {
        // Non-ready states leave the last submitted list on screen.
        if (state is ResultState.ReadyState) {
            selectorAdapter.submitList(state.data)
        }
    }
}
