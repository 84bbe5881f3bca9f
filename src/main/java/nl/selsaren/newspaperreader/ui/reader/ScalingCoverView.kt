package nl.selsaren.newspaperreader.ui.reader

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners2.CoverImageViewFactory
import app.listeners2.CoverPinchListener
import app.listeners2.ReaderPagerLookup
import app.listeners2.ReaderRecyclerViewLookup
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import newspaper.reader.ReaderArticle
import nl.selsaren.newspaperreader.model.internal.PageHalf
import nl.selsaren.newspaperreader.model.internal.ReaderData
import nl.selsaren.newspaperreader.model.internal.ReaderPage
import solidam.nedag.R

/**
 * Holds the page pager (R.id.reader_pager) and the page overview (R.id.reader_recycler_view). A
 * pinch out on a page shown whole shrinks a cover image of that page towards its cell in the
 * overview (CoverPinchListener): from half way it settles on the overview, else it goes back to
 * the page; the cover image shows only while it scales. Focusing a page leaves the overview.
 */
class ScalingCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onCoverHidden()
        fun onCoverShown()
    }

    var readerData: ReaderData? = null

    /** 0: the page is shown whole (the cover); 1: the cover has shrunk into the overview. */
    var scale = 0f

    /** The cover's size relative to the view, from 1 down to minZoom, the size of an overview cell. */
    var currentZoom = 1f
    private val columns = resources.getInteger(R.integer.issue_page_overview_columns)
    val minZoom = 1f / columns

    var zoomLocked = false
    var pendingPivotReset = false

    private val pagerLookup = ReaderPagerLookup(this)
    private val recyclerViewLookup = ReaderRecyclerViewLookup(this)
    private val coverImageView = CoverImageViewFactory(this)()
    private val scaleDetector = ScaleGestureDetector(context, CoverPinchListener(this))
    private var listener: Listener? = null
    private var pinchAnimation: ValueAnimator? = null
    private var coverPage: ReaderPage? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Above the pager and the overview
        coverImageView.isVisible = false
        addView(coverImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val overview = recyclerViewLookup()
        if (!scaleDetector.isInProgress && pinchAnimation?.isRunning != true) {
            // Settled on the overview (by a pinch or by its action) or on the pages
            scale = if (overview.isVisible) 1f else 0f
            currentZoom = 1f - scale * (1f - minZoom)
        }
        // A pinch starts on the pages only
        if (readerData != null && (scaleDetector.isInProgress || scale < 1f)) {
            scaleDetector.onTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /** The zoomable view of the page the pager shows, if it is laid out. */
    fun subsamplingView(): SubsamplingScaleImageView? {
        val pager = pagerLookup()
        val pages = pager.getChildAt(0) as RecyclerView
        return pages.findViewHolderForAdapterPosition(pager.currentItem)?.itemView as? SubsamplingScaleImageView
    }

    fun setPinchAnimation(animation: ValueAnimator?) {
        pinchAnimation?.cancel()
        pinchAnimation = animation
        animation?.start()
    }

    /** Shrinks the cover image of the current page towards its overview cell, which is in the top row. */
    fun applyCoverScale(scale: Float) {
        val position = pagerLookup().currentItem
        val page = readerData?.pages?.getOrNull(position) ?: return
        if (page != coverPage) {
            coverPage = page
            coverImageView.setImageBitmap(BitmapFactory.decodeFile(page.pageData.id, BitmapFactory.Options().apply { inSampleSize = 2 }))
        }
        val zoom = 1f - scale * (1f - minZoom)
        coverImageView.scaleX = zoom
        coverImageView.scaleY = zoom
        coverImageView.translationX = position % columns * width * minZoom * scale
    }

    /**
     * Shows the cover image while it scales, over the overview fading in; the overview stays when
     * the cover has shrunk into it and goes when the page is shown whole. Tells the listener when
     * the cover image shows and when it is hidden again.
     * animated: the overview fades to its new opacity instead of jumping there.
     */
    fun updateCoverVisibility(animated: Boolean) {
        val overview = recyclerViewLookup()
        val scaling = scale > 0f && scale < 1f
        if (scale == 0f) {
            overview.isVisible = false
        } else if (!overview.isVisible) {
            overview.isVisible = true
            (overview.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(pagerLookup().currentItem, 0)
        }
        val alpha = if (scaling) scale else 1f
        overview.animate().cancel()
        if (animated) overview.animate().alpha(alpha).setDuration(FADE_MILLIS).start() else overview.alpha = alpha

        if (scaling != coverImageView.isVisible) {
            coverImageView.isVisible = scaling
            if (scaling) listener?.onCoverShown() else listener?.onCoverHidden()
        }
    }

    fun animateToFull() = animateScaleTo(1f)

    fun animateToCover() = animateScaleTo(0f)

    private fun animateScaleTo(target: Float) {
        setPinchAnimation(ValueAnimator.ofFloat(scale, target).apply {
            addUpdateListener {
                scale = it.animatedValue as Float
                currentZoom = 1f - scale * (1f - minZoom)
                applyCoverScale(scale)
                updateCoverVisibility(animated = false)
            }
        })
    }

    /** The pager has moved to page index: shows that page whole, on the given half. */
    fun focusPage(index: Int, page: ReaderPage, half: PageHalf) {
        setPinchAnimation(null)
        scale = 0f
        currentZoom = 1f
        applyCoverScale(scale)
        updateCoverVisibility(animated = false)
        post { (subsamplingView() as? PageReaderView)?.focusHalf(half) }
    }

    /** Moves the pager to the page the article is on. */
    fun showArticle(article: ReaderArticle) {
        val pages = readerData?.pages ?: return
        val index = pages.indexOfFirst { it.index == article.pageNumber }
        if (index < 0) return
        pagerLookup().setCurrentItem(index, false)
        focusPage(index, pages[index], PageHalf.Left)
    }

    private companion object {
        const val FADE_MILLIS = 150L
    }
}
