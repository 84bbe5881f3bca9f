package nl.selsaren.pubble.core_ui.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.absoluteValue

/**
 * Wraps a horizontally scrolling child inside the news tabs' ViewPager2: while the child can still
 * scroll in the direction of a horizontal drag, the parents are asked not to intercept it.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val child = if (childCount > 0) getChildAt(0) else null
        if (child != null) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = e.x
                    initialY = e.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - initialX
                    val dy = e.y - initialY
                    if (dx.absoluteValue > touchSlop || dy.absoluteValue > touchSlop) {
                        // Horizontal drags stay with the child while it can scroll that way.
                        val horizontal = dx.absoluteValue > dy.absoluteValue
                        parent.requestDisallowInterceptTouchEvent(
                            horizontal && child.canScrollHorizontally(if (dx > 0) -1 else 1)
                        )
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
