/*
 * Bottom sheet that lists the sections of the current issue and jumps the reader to the one
 * tapped. It shares ReaderViewModel with its parent fragment. It reads the newspaper and the
 * section list from that model, and writes navigation, page and fullscreen state back to it. When
 * the view is created it starts both observers, marks the reader fullscreen and sizes the list.
 * Each new section list goes into SectionAdapter with the initial section highlighted. A tap posts
 * the navigation events and closes the sheet. The fragment needs an initial-section argument and
 * must be hosted inside a parent fragment.
 */
package section.selection

import app.listeners2.ReaderDataSectionsMapper
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import solidam.nedag.R
import app.teaser2.PageSide
import app.teaser2.SelectableItem
import event.Event
import nl.selsaren.newspaperreader.databinding.FragmentNewspaperSectionSelectionBinding
import nl.selsaren.newspaperreader.ui.reader.NavigationEvent
import nl.selsaren.newspaperreader.ui.reader.ReaderItem
import nl.selsaren.newspaperreader.ui.reader.ReaderViewModel
import db.viewBinding
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.KoinComponent

class SectionSelectionFragment : BottomSheetDialogFragment(), KoinComponent {

    /**
     * Resolved on first use. It throws IllegalStateException when the argument is absent, and the
     * cast fails if the stored parcelable is not a SelectableItem.
     */
    private val initialSection: SelectableItem by lazy {
        val parcelable = requireArguments().getParcelable<Parcelable>(BUNDLE_KEY_INITIAL_SECTION)
            ?: throw IllegalStateException("Missing required parcelable for key \"$BUNDLE_KEY_INITIAL_SECTION\"")
        parcelable as SelectableItem
    }

    // The view model is shared with the parent fragment's view model store
    private val viewModel: ReaderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // requireParentFragment throws if this sheet has no parent fragment. The owner lambda
        // makes the model come from the parent's store, so writes here reach the reader.
        getViewModel<ReaderViewModel>(
            null,
            { ViewModelOwner(requireParentFragment(), null) },
            null
        ) as ReaderViewModel
    }

    /**
     * Builds the binding by hand from the inflated root, checking each child in a fixed order. The
     * cover and logo image views must exist, though they are not passed into the binding.
     */
    private val binding by viewBinding<SectionSelectionFragment, FragmentNewspaperSectionSelectionBinding>(this) {
        val root = requireView() as LinearLayout
        var viewId = R.id.cover_image_view
        val coverImageView =
            ViewBindings.findChildViewById<ImageView>(root, R.id.cover_image_view)
        if (coverImageView != null) {
            viewId = R.id.divider
            val divider =
                ViewBindings.findChildViewById<View>(root, R.id.divider)
            if (divider != null) {
                viewId = R.id.issue_date_text_view
                val issueDateTextView =
                    ViewBindings.findChildViewById<TextView>(root, R.id.issue_date_text_view)
                if (issueDateTextView != null) {
                    viewId = R.id.logo_image_view
                    val logoImageView =
                        ViewBindings.findChildViewById<ImageView>(root, R.id.logo_image_view)
                    if (logoImageView != null) {
                        viewId = R.id.sections_recycler_view
                        val sectionsRecyclerView =
                            ViewBindings.findChildViewById<RecyclerView>(root, R.id.sections_recycler_view)
                        if (sectionsRecyclerView != null) {
                            return@viewBinding FragmentNewspaperSectionSelectionBinding(
                                root,
                                divider,
                                issueDateTextView,
                                sectionsRecyclerView
                            )
                        }
                    }
                }
            }
        }
        // viewId still holds the first lookup that returned null, so the message names exactly
        // that view. If the divider is missing, for example, the message carries the divider's
        // resource name.
        val missingId =
            root.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    private val sectionsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Runs when a row is tapped. When no issue is loaded yet, it skips navigation and only
        // dismisses.
        SectionAdapter { selectedSection ->
            val issue = viewModel.issueState.value
            if (issue != null) {
                // This is the first page whose section name matches the tapped name, ignoring
                // case. It stays -1 when no page matches and is sent on unchanged.
                val selectedIndex = issue.pages.map { page -> page.section }
                    .indexOfFirst { section ->
                        section?.name?.equals(selectedSection.name, ignoreCase = true) == true
                    }
                // Matching here is case-sensitive and only counts SectionPage items. A -1 result
                // is clamped to 0, so no match falls back to the first entry.
                val selectedPageIndex =
                    viewModel.sections.value.orEmpty()
                        .indexOfFirst { it.sectionTitle.contains(selectedSection.name) && it is ReaderItem.SectionPage }
                        .coerceIn(0..Int.MAX_VALUE)
                viewModel.navigationEvent.value = Event(NavigationEvent.ToSection(selectedIndex))
                viewModel.lastSide.value = PageSide.LEFT
                viewModel.mutablePageIndex.value = Event(selectedPageIndex)
            }
            // Called on every tap, whether or not navigation happened.
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_newspaper_section_selection, container, false)
    }

    override fun onDestroyView() {
        // Undoes the fullscreen flag set in onViewCreated.
        viewModel.mutableFullscreen.value = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        viewModel.showNavigationButtons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observed value is a text producer; updateIssueDateTextView invokes it each time it
        // changes.
        viewModel.newspaper.observe(viewLifecycleOwner, ::updateIssueDateTextView)
        viewModel.issueState.map(ReaderDataSectionsMapper)
            .observe(viewLifecycleOwner, ::selectableSectionsChanged)
        viewModel.mutableFullscreen.value = true

        binding.sectionsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = sectionsAdapter
            // With a fixed size, adapter updates do not relayout the RecyclerView, which is why
            // selectableSectionsChanged requests layout itself.
            setHasFixedSize(true)
        }
        // Limit the list to 40% of the screen when the sheet would fill it
        with(binding.root) {
            // The height check needs real sizes. When the root is already laid out and clean it
            // runs now; otherwise it waits for the next layout pass.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                binding.sectionsRecyclerView.apply {
                    val layoutParams = this.layoutParams as LinearLayout.LayoutParams
                    // For a 2000 px tall window, a sheet 2000 px or taller caps the list at
                    // round(2000 × 0.4) = 800 px.
                    if (this@with.height >= this@with.rootView.height) {
                        layoutParams.height = (this@with.rootView.height * 0.4).roundToInt()
                    }
                    this.layoutParams = layoutParams
                }
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing itself first makes the size cap run only once, on the first
                        // layout change.
                        view.removeOnLayoutChangeListener(this)
                        val layoutParams =
                            binding.sectionsRecyclerView.layoutParams as LinearLayout.LayoutParams
                        if (view.height >= view.rootView.height) {
                            layoutParams.height = (view.rootView.height * 0.4).roundToInt()
                        }
                        binding.sectionsRecyclerView.layoutParams = layoutParams
                    }
                })
            }
        }
    }

    /**
     * The sheet opens fully expanded, skips the collapsed state and can be swiped away.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            val behavior = (this as BottomSheetDialog).behavior
            behavior.skipCollapsed = true
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun updateIssueDateTextView(action: () -> CharSequence) {
        binding.issueDateTextView.text = action()
    }

    private fun selectableSectionsChanged(sections: List<SelectableItem>) {
        // indexOf relies on SelectableItem equality and gives -1, no highlight, when the initial
        // section is not in the list. It is set before submitList so the rows bound from this list
        // pick it up.
        sectionsAdapter.selectedIndex = sections.indexOf(initialSection)
        sectionsAdapter.submitList(sections)
        // Requesting layout on the next animation frame lets the fixed-size list re-measure after
        // the new rows arrive.
        binding.sectionsRecyclerView.postOnAnimation {
            binding.sectionsRecyclerView.requestLayout()
        }
    }

    companion object {
        /**
         * Argument key read by initialSection.
         */
        private const val BUNDLE_KEY_INITIAL_SECTION = "bundle_key_initial_section"
    }
}
