/*
 * Holds a shadow drawable for a scrolling view and picks how it is drawn from the view's type.
 * RecyclerView draws it in place, while NestedScrollView and WebView translate the canvas by a
 * tracked offset first. The drawable starts fully transparent and no bounds are set here, so
 * nothing shows until its alpha and bounds are set elsewhere. Unsupported view types throw at
 * construction.
 */
package app.listeners2

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.WebView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.math.max
import solidam.nedag.R

internal class ScrollShadowHelper(target: View) {
    val edgeEffect = v0.b_2()

    /**
     * NONE skips locking, so first access must come from a single thread. Building shadowDrawer
     * below already forces this load during construction, and a null resource result throws
     * IllegalArgumentException.
     */
    val shadowDrawable by lazy(NONE) {
        (k.a_2.a(target.context, R.drawable.dropdown_shadow) ?: throw IllegalArgumentException()).apply {
            alpha = 0
        }
    }
    val shadowDrawer = when (target) {
        is RecyclerView -> ShadowDrawer.DirectShadowDrawer(shadowDrawable)
        is NestedScrollView, is WebView -> ShadowDrawer.TranslatedShadowDrawer(shadowDrawable)
        else -> throw IllegalArgumentException("$target is not a supported view type")
    }

    internal sealed class ShadowDrawer {

        abstract fun draw(canvas: Canvas)

        abstract val offset: Int

        abstract fun adjustOffset(by: Int)

        class DirectShadowDrawer(private val drawable: Drawable) : ShadowDrawer() {
            override var offset = 0
            // The offset is tracked but not applied when drawing.
            override fun draw(canvas: Canvas) = drawable.draw(canvas)
            // The offset accumulates deltas and is floored at 0: from 10, by -4 gives 6 and by -20
            // gives 0.
            override fun adjustOffset(by: Int) { offset = max(0, offset + by) }
        }

        class TranslatedShadowDrawer(private val drawable: Drawable) : ShadowDrawer() {
            override var offset = 0
            override fun draw(canvas: Canvas) {
                // save and restoreToCount keep the translation from leaking into later drawing on
                // the same canvas.
                val clip = canvas.save()
                canvas.translate(0F, offset.toFloat())
                drawable.draw(canvas)
                canvas.restoreToCount(clip)
            }
            /**
             * Here by is the absolute offset, not a delta, floored at 0: by 30 gives 30 and by -5
             * gives 0.
             */
            override fun adjustOffset(by: Int) { offset = max(0, by) }
        }
    }
}
