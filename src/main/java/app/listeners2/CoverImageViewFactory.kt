/*
 * Each call builds a new view on the cover view's context with no attributes, stretched to fill
 * (FIT_XY) and pivoted at its top-left corner so any scale grows from there.
 */
package app.listeners2

import android.widget.ImageView
import nl.selsaren.newspaperreader.ui.reader.ScalingCoverView

class CoverImageViewFactory(
    private val view: ScalingCoverView
) : () -> q.p_2 {
    override fun invoke(): q.p_2 = q.p_2(view.context, null).apply {
        scaleType = ImageView.ScaleType.FIT_XY
        pivotX = 0f
        pivotY = 0f
    }
}
