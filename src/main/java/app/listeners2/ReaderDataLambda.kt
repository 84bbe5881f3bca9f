package app.listeners2

import app.teaser2.ReaderData
import nl.selsaren.newspaperreader.ui.reader.NewspaperReaderFragment2
import nl.selsaren.newspaperreader.ui.reader.ReaderPageAdapter

/** Reader data changed: feed both adapters, tell the side panel, move the pager to the stored page. */
class ReaderDataLambda(private val fragment: NewspaperReaderFragment2) : (ReaderData?) -> Unit {
  /**
   * Null data passes null to both adapters and falls back to page 0.
   */
  override fun invoke(data: ReaderData?) {
    (fragment.pageAdapter.value as ReaderPageAdapter).z(data?.pages)
    (fragment.overviewAdapter.value as OverviewAdapter).z(data?.overview)

    // Set before the pager moves, since GoToPage events are ignored while this is null.
    fragment.binding.sectionSelectionView.readerData = data
    val s = fragment.viewModel.readerState.value
    val page = s?.page ?: 0
    fragment.binding.readerViewPager.c(page, false)
  }
}
