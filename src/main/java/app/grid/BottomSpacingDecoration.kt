/*
 * Adds a fixed bottom gap under grid items in a RecyclerView.
 */
package app.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.grid.adapter.SectionHeaderViewHolder

class BottomSpacingDecoration(private val bottomSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val holder = parent.getChildViewHolder(view)
        // Hidden views and section headers get no bottom offset from this decoration, so headers
        // sit directly above their items.
        val shouldApply = view.visibility == View.VISIBLE &&
            holder !is SectionHeaderViewHolder
        if (shouldApply) {
            outRect.bottom = bottomSpacing
        }
    }
}
