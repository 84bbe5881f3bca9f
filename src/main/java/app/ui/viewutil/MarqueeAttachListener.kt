/*
 * Starts a delayed marquee when a view attaches to a window. On attach it unregisters itself and
 * cancels any pending start held in the shared reference. It then posts a new MarqueeRunnable
 * after delayMillis and records that runnable in both the view tag and the reference, so later
 * calls can cancel it.
 */
package app.ui.viewutil

import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref
import solidam.nedag.R

/**
 * OnAttachStateChangeListener to start the marquee effect when the view is attached.
 */
class MarqueeAttachListener(
    private val view: View,
    private val marqueeState: Ref.ObjectRef<Runnable?>,
    private val textView: TextView,
    private val delayMillis: Long
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)

        marqueeState.element?.let {
            v.removeCallbacks(it)
        }

        val scroller = MarqueeRunnable(textView)
        v.postDelayed(scroller, delayMillis)
        textView.setTag(R.id.tag_text_view_scroller, scroller)
        marqueeState.element = scroller
    }

    override fun onViewDetachedFromWindow(v: View) {
        // No-op
    }
}
