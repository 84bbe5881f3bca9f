package app.listeners2

import androidx.recyclerview.widget.LinearLayoutManager
import nl.selsaren.newspaperreader.ui.reader.NewspaperReaderFragment2

/** Scrolls the content list to the given position, offset by the visible range minus a small padding. */
class ReaderScrollLambda(private val fragment: NewspaperReaderFragment2) : (Int) -> Unit {
  override fun invoke(offset: Int) {
    val lm = fragment.binding.articleContentList.layoutManager as LinearLayoutManager
    // Five density-independent pixels in physical pixels, truncated; a density of 2.0 gives 10.
    val padding = (5 * fragment.S().resources.displayMetrics.density).toInt()
    val target = lm.N0() - lm.M0() - padding
    lm.scrollToPositionWithOffset(offset, target)
  }
}
