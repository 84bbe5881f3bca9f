/*
 * Shows a frameless dialog with one button that follows the link of an image-link event. The view
 * model loads the event, and the button stays disabled until that load finishes. A click hands the
 * link to the activity-scoped navigation view model, then the fragment removes itself.
 */
package nl.selsaren.pubble.dialogs.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import app.article.JsBridgeEvent
import app.dialogs.ImageLinkDialogBase
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.dialogs.databinding.FragmentDialogImageLinkBinding
import solidam.nedag.R
import state.ImageLinkState
import db.viewBinding

@AndroidEntryPoint
class ImageLinkDialogFragment : ImageLinkDialogBase(R.layout.fragment_dialog_image_link) {

    private val viewModel: ImageLinkDialogViewModel by viewModels()
    /**
     * Scoped to the activity, so the navigation it starts is not tied to this dialog's lifetime.
     */
    private val navigationViewModel: NavigationViewModel by activityViewModels()

    private val binding by viewBinding(this) { FragmentDialogImageLinkBinding.bind(requireView()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Pubble_Dialog_ImageLinkDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.button.setOnClickListener {
            // Opens the event's link through the app's deep-link routing, then closes the dialog
            val state = viewModel.articleFlow.value
            ((state as? ImageLinkState.Loaded)?.event as? JsBridgeEvent.ImageLinkDialog)?.let {
                navigationViewModel.handleDeepLink(it.link, null, true)
            }
            // Removal runs even when the loaded event is not an image-link event, so a click
            // always closes the dialog.
            parentFragmentManager.commit { remove(this@ImageLinkDialogFragment) }
        }
        // Collected in the view's lifecycle scope, so button updates stop once the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.articleFlow.collect { state ->
                binding.button.isEnabled = state is ImageLinkState.Loaded
            }
        }
    }
}
