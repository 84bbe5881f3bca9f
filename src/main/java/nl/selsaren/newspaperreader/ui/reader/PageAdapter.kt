package nl.selsaren.newspaperreader.ui.reader

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nl.selsaren.newspaperreader.model.RenderMode
import nl.selsaren.newspaperreader.model.internal.PageHalf
import nl.selsaren.newspaperreader.model.internal.ReaderPage
import java.io.File

/**
 * The reader pager's pages: a page in paper mode is a PageReaderView, a page in feed mode shows its
 * image in a web view from webViewFactory. The frame contours, the focused half and the zoom scale
 * from the view model are handed on to the bound pages. The view model itself is not read here:
 * pages report through the callbacks.
 */
class PageAdapter(
    private val listener: PageReaderView.Listener,
    viewModel: ReaderViewModel,
    private val onPageFocusChanged: (ReaderPage, PageHalf) -> Unit,
    private val webViewFactory: (Context) -> WebView,
    private val onPageScaled: (Float) -> Unit,
) : ListAdapter<ReaderPage, PageAdapter.PageViewHolder>(PageDiff) {

    class PageViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private var framesContourVisible = false
    private var focusedData: Pair<Int, PageHalf>? = null
    private var zoomScale: Float? = null

    fun toggleFramesContourVisibility(visible: Boolean) {
        framesContourVisible = visible
        notifyItemRangeChanged(0, itemCount, STATE)
    }

    /** data: the 1-based index of the focused page and its half. */
    fun setFocusedData(data: Pair<Int, PageHalf>) {
        focusedData = data
        notifyItemRangeChanged(0, itemCount, STATE)
    }

    fun updateZoomScale(scale: Float) {
        zoomScale = scale
        notifyItemRangeChanged(0, itemCount, STATE)
    }

    override fun getItemViewType(position: Int): Int = getItem(position).renderMode.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val view = if (viewType == RenderMode.Paper.ordinal) {
            PageReaderView(parent.context).also {
                it.listener = listener
                it.onFocusChanged = onPageFocusChanged
                it.onScaled = onPageScaled
            }
        } else {
            webViewFactory(parent.context).apply {
                // The page image is a file of the unpacked issue
                settings.allowFileAccess = true
                settings.builtInZoomControls = true
                settings.displayZoomControls = false
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
            }
        }
        // ViewPager2 requires pages that fill it
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return PageViewHolder(view)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = getItem(position)
        when (val view = holder.itemView) {
            is PageReaderView -> view.bind(page)
            is WebView -> view.loadUrl(Uri.fromFile(File(page.pageData.id)).toString())
        }
        applyState(holder, page)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) onBindViewHolder(holder, position) else applyState(holder, getItem(position))
    }

    private fun applyState(holder: PageViewHolder, page: ReaderPage) {
        val view = holder.itemView as? PageReaderView ?: return
        view.setFramesContourVisible(framesContourVisible)
        focusedData?.let { (index, half) -> if (index == page.index) view.focusHalf(half) }
        zoomScale?.let(view::zoomTo)
    }

    private object PageDiff : DiffUtil.ItemCallback<ReaderPage>() {
        override fun areItemsTheSame(oldItem: ReaderPage, newItem: ReaderPage) =
            oldItem.pageData.id == newItem.pageData.id

        override fun areContentsTheSame(oldItem: ReaderPage, newItem: ReaderPage) = oldItem == newItem
    }

    private companion object {
        const val STATE = "state"
    }
}
