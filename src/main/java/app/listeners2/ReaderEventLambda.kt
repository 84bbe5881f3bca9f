/*
 * A single callback type whose variant picks the receiver. Variant 0 reads the argument as a
 * ReaderEvent for NewspaperReaderFragment2: it opens a picker, moves the pager, shows a page or a
 * popup, or closes the section panel. Variant 1 sets MainActivity's bottom navigation visibility
 * from a BottomNavMode. Every other variant launches a read-articles retention update for the
 * given day count on the AccountViewModel scope. Argument and target are cast without checks, so
 * they must match the variant.
 */
package app.listeners2

import account.ui.tasks.UpdateReadArticlesRetentionSuspendAction
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.callbacks.FragmentAction
import nl.selsaren.pubble.core.model.BottomNavMode
import app.popup.AnchoredPopup
import rendermode.RenderModePickerFragment
import section.selection.SectionSelectionFragment
import kotlinx.coroutines.launch
import nl.selsaren.newspaperreader.ui.reader.NewspaperReaderFragment2
import nl.selsaren.newspaperreader.ui.reader.ReaderEvent
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.account.ui.AccountViewModel
import solidam.nedag.R

class ReaderEventLambda(private val variant: Int, private val target: Any) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (variant) {
      // NewspaperReaderFragment2: side-panel user intents.
      0 -> {
        val nav = p1 as ReaderEvent
        val fragment = target as NewspaperReaderFragment2
        when (nav) {
          is ReaderEvent.ShowSectionSelection -> {
            // The event's section is packed into a bundle under bundle_key_initial_section before
            // the fragment is passed on with its tag.
            SectionSelectionFragment().apply {
              X(bundleOf("bundle_key_initial_section" to nav.section))
            }.g0(fragment.g(), "SectionSelectionFragment")
          }

          is ReaderEvent.ShowRenderModePicker -> RenderModePickerFragment().g0(fragment.g(), "RenderModePickerFragment")

          is ReaderEvent.GoToPage -> {
            val data = fragment.binding.sectionSelectionView.readerData
            // With no reader data nothing happens, because the header position for the page is
            // taken from that data.
            if (data != null) {
              fragment.binding.readerViewPager.c(nav.page, true)
              val headerPosition = data.headerPositionForPage(nav.page)
              fragment.binding.articleHeaders.i0(headerPosition)
              fragment.binding.sectionSelectionView.pagePosition = nav.page
            }
          }

          is ReaderEvent.ShowPage -> fragment.showPage(nav.page, nav.article)

          is ReaderEvent.ShowRenderModeMenu -> {
            // If the toolbar has no render-mode action view, no popup is shown.
            fragment.binding.toolbar.findViewById<View>(R.id.action_render_mode)?.let { anchor ->
              (fragment.snapHelperProvider.value as AnchoredPopup).show(anchor, FragmentAction(1, fragment))
            }
          }

          is ReaderEvent.CloseSectionSelection -> fragment.binding.sectionSelectionView.close()

          else -> Unit
        }
      }

      // MainActivity: hide the bottom nav unless in default mode.
      1 -> {
        val mode = p1 as BottomNavMode
        val activity = target as MainActivity
        // Only BottomNavMode.Default shows the bar; any other mode sets it GONE.
        activity.binding.navView.visibility = if (mode == BottomNavMode.Default) View.VISIBLE else View.GONE
      }

      // AccountViewModel: launches the update in the view model scope.
      else -> {
        val days = (p1 as Number).toInt()
        val model = target as AccountViewModel
        model.viewModelScope.launch(block = UpdateReadArticlesRetentionSuspendAction(days, null, model))
      }
    }
  }
}
