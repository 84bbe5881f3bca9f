@file:JvmName("TextMarquee")

package app.ui.viewutil

import android.text.TextUtils
import android.widget.TextView
import kotlin.jvm.internal.Ref
import solidam.nedag.R

/**
 * Sets up a marquee effect on the given TextView with the specified text.
 *
 * The marquee effect only starts while the TextView is attached to a window. If the TextView
 * is not attached or gets detached, the pending start of the marquee effect is cancelled.
 *
 * @param view The TextView on which to apply the marquee effect.
 * @param text The text to display in the TextView.
 */
fun setupMarquee(view: TextView, text: String) {
    view.apply {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee indefinitely.
        marqueeRepeatLimit = -1
        isHorizontalFadingEdgeEnabled = true
        setHorizontallyScrolling(true)
        setText(text)
        // Cleared so scrolling waits until the delayed MarqueeRunnable selects the view.
        isSelected = false
    }

    val delayMillis = 2500L
    // Shared by reference with both listeners, so each one sees the runnable the other scheduled.
    val marqueeState = Ref.ObjectRef<Runnable?>()
    // Picks up a runnable left by an earlier call on this view so it can be cancelled.
    marqueeState.element = view.getTag(R.id.tag_text_view_scroller) as? Runnable

    if (view.isAttachedToWindow) {
        marqueeState.element?.let { view.removeCallbacks(it) }
        val scroller = MarqueeRunnable(view)
        view.postDelayed(scroller, delayMillis)
        view.setTag(R.id.tag_text_view_scroller, scroller)
        marqueeState.element = scroller
    } else {
        view.addOnAttachStateChangeListener(
            MarqueeAttachListener(view, marqueeState, view, delayMillis)
        )
    }

    if (view.isAttachedToWindow) {
        view.addOnAttachStateChangeListener(
            MarqueeDetachListener(view, marqueeState)
        )
    } else {
        // The view is not attached here: any old pending start is dropped, and the attach listener
        // posts a fresh one later.
        marqueeState.element?.let { view.removeCallbacks(it) }
    }
}
