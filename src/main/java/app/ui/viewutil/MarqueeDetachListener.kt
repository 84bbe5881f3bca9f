package app.ui.viewutil

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * OnAttachStateChangeListener to stop the marquee effect when the view is detached.
 */
class MarqueeDetachListener(
    private val view: View,
    private val marqueeState: Ref.ObjectRef<Runnable?>
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // No-op
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Also one-shot: after a detach, the marquee is not restarted unless setupMarquee runs
        // again.
        view.removeOnAttachStateChangeListener(this)
        marqueeState.element?.let {
            v.removeCallbacks(it)
        }
    }
}
