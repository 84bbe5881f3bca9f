/*
 * Turns pinch gestures into a cover scale between 0 and 1 on the shared ScalingCoverView, whose
 * fields hold all state between callbacks. onScaleBegin flags a pivot reset. Each onScale
 * multiplies the running zoom by the gesture factor and maps it to a scale. onScaleEnd snaps a
 * partial scale to full or to cover, so the callbacks rely on the detector's begin, scale, end
 * order.
 */
package app.listeners2

import android.view.ScaleGestureDetector
import nl.selsaren.newspaperreader.ui.reader.ScalingCoverView

class CoverPinchListener(
    private val scalingCoverView: ScalingCoverView
) : ScaleGestureDetector.OnScaleGestureListener {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val coverView = scalingCoverView
        // Once the scale has reached 1, pinches only refresh cover visibility and leave zoom and
        // scale unchanged.
        if (coverView.scale == 1f) {
            coverView.updateCoverVisibility(animated = false)
            return true
        }

        val subsamplingView = coverView.subsamplingView()
        // While the subsampling view is zoomed past its minimum, the pinch is left to that view
        // and the cover scale is not touched.
        if (subsamplingView != null && subsamplingView.scale > subsamplingView.minScale) {
            coverView.updateCoverVisibility(animated = false)
            return true
        }

        // Unless zoom is locked, every step clears the pinch animation. When it is locked, only
        // the reset flagged in onScaleBegin runs, once per gesture.
        if (!coverView.zoomLocked) {
            coverView.pendingPivotReset = true
        }
        if (coverView.pendingPivotReset) {
            coverView.setPinchAnimation(null)
            coverView.pendingPivotReset = false
        }

        // Zoom is clamped to [minZoom, 1], so the scale stays in [0, 1]. Example: minZoom 0.5,
        // zoom 1, factor 0.8 gives zoom 0.8 and scale (1-0.8)/(1-0.5) = 0.4. minZoom must be below
        // 1 for this division to be finite.
        coverView.currentZoom *= detector.scaleFactor
        coverView.currentZoom = coverView.currentZoom.coerceIn(coverView.minZoom, 1f)
        val newScale = (1f - coverView.currentZoom) / (1f - coverView.minZoom)
        val oldScale = coverView.scale
        coverView.scale = newScale

        // The scale is reapplied when it moved or lies strictly between 0 and 1, so a step with
        // factor 1 mid-pinch still redraws. The same flag decides whether the visibility update
        // animates.
        val changed = newScale != oldScale || (newScale > 0f && newScale < 1f)
        if (changed) {
            coverView.applyCoverScale(newScale)
        }
        coverView.updateCoverVisibility(changed)
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        val coverView = scalingCoverView
        coverView.pendingPivotReset = true
        coverView.updateCoverVisibility(animated = false)
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        val coverView = scalingCoverView
        val scale = coverView.scale
        // Only a partial scale snaps: 0.5 or more animates to full, below that to cover. Exactly 0
        // or 1 is left as it is.
        if (scale > 0f && scale < 1f) {
            if (scale >= 0.5f) {
                coverView.animateToFull()
            } else {
                coverView.animateToCover()
            }
        }
    }
}
