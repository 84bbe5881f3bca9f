/*
 * Gives every RecyclerView item a top gap and equal left and right gaps, taken from the
 * constructor values.
 */
package app.listeners2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(
    private val topSpacing: Int,
    private val sideSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position keep outRect as passed in. Bottom is never set, so the
        // gap between two items equals topSpacing.
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = topSpacing
        outRect.left = sideSpacing
        outRect.right = sideSpacing
    }
}
