package nl.selsaren.newspaperreader.ui.reader

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import nl.selsaren.newspaperreader.data.dto.PageFrame
import nl.selsaren.newspaperreader.model.RenderMode
import nl.selsaren.newspaperreader.model.internal.PageHalf
import nl.selsaren.newspaperreader.model.internal.ReaderPage

/**
 * The view of one page: its image file from the unpacked issue, zoomable, with the contours of its
 * frames when they are shown. In paper mode a tap on a frame goes to the listener. Reports its scale
 * and the half of the page its center is on.
 */
class PageReaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SubsamplingScaleImageView(context, attrs) {

    interface Listener {
        fun onFrameClicked(page: ReaderPage, pageFrame: PageFrame)
    }

    var listener: Listener? = null
    var onFocusChanged: ((ReaderPage, PageHalf) -> Unit)? = null
    var onScaled: ((Float) -> Unit)? = null

    private var page: ReaderPage? = null
    private var focusedHalf = PageHalf.Left
    private var framesContourVisible = false

    private val contourPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.BLUE
    }

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val page = page ?: return false
            if (!isReady) return false
            val source = viewToSourceCoord(e.x, e.y) ?: return false
            val frame = page.frameAt(source.x / sWidth, source.y / sHeight) ?: return false
            listener?.onFrameClicked(page, frame)
            return true
        }
    })

    init {
        setOnStateChangedListener(object : OnStateChangedListener {
            override fun onScaleChanged(newScale: Float, origin: Int) {
                onScaled?.invoke(newScale)
            }

            override fun onCenterChanged(newCenter: PointF, origin: Int) {
                val page = page ?: return
                val half = halfAt(newCenter)
                if (half != focusedHalf) {
                    focusedHalf = half
                    onFocusChanged?.invoke(page, half)
                }
            }
        })
    }

    fun bind(page: ReaderPage) {
        if (this.page?.pageData?.id != page.pageData.id) {
            focusedHalf = PageHalf.Left
            setImage(ImageSource.uri(page.pageData.id))
        }
        this.page = page
    }

    fun setFramesContourVisible(visible: Boolean) {
        framesContourVisible = visible
        invalidate()
    }

    /** Moves a zoomed page to the given half; a page shown whole or already there stays. */
    fun focusHalf(half: PageHalf) {
        val center = center ?: return
        if (!isReady || scale <= minScale || halfAt(center) == half) return
        focusedHalf = half
        setScaleAndCenter(scale, PointF(sWidth * if (half == PageHalf.Left) 0.25f else 0.75f, center.y))
    }

    fun zoomTo(zoomScale: Float) {
        if (isReady && zoomScale != scale) setScaleAndCenter(zoomScale, center)
    }

    private fun halfAt(center: PointF) = if (center.x < sWidth / 2f) PageHalf.Left else PageHalf.Right

    override fun onTouchEvent(event: MotionEvent): Boolean {
        tapDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!framesContourVisible || !isReady) return
        for (frame in page?.frames.orEmpty()) {
            val region = frame.region
            val topLeft = sourceToViewCoord(region.left * sWidth, region.top * sHeight) ?: continue
            val bottomRight = sourceToViewCoord(region.right * sWidth, region.bottom * sHeight) ?: continue
            canvas.drawRect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y, contourPaint)
        }
    }
}

/**
 * The frame at (x, y), given as fractions of the page's width and height, as the frames' regions
 * are; only a page in paper mode has tappable frames.
 */
fun ReaderPage.frameAt(x: Float, y: Float): PageFrame? =
    if (renderMode != RenderMode.Paper) null else frames.firstOrNull { it.region.contains(x, y) }
