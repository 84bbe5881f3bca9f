/*
 * Shows the reader's progress bar for true and sets it GONE for false, so the hidden bar takes no
 * layout space.
 */
package app.listeners2

import android.view.View
import nl.selsaren.newspaperreader.ui.reader.NewspaperReaderFragment2

/** Toggle the progress indicator. */
class ProgressVisibilityLambda(private val fragment: NewspaperReaderFragment2) : (Boolean) -> Unit {
  override fun invoke(visible: Boolean) {
    fragment.binding.progressbar.visibility = if (visible) View.VISIBLE else View.GONE
  }
}
