/*
 * Sets the horizontal padding of preview cells from their grid column. Outer edges get the full
 * row padding and the gaps between cards are smaller. Other view types keep their padding. The
 * padding is written onto the item view itself, and outRect is left unchanged.
 */
package app.callbacks

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import solidam.nedag.R

class PaddingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val horizontalPadding =
        context.resources.getDimension(R.dimen.newspapers_stand_horizontal_row_padding).toInt()
    private val totalSpanCount =
        context.resources.getInteger(R.integer.newspaper_overview_total_span_count)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION) {
            // Only preview cells, identified by their layout id as the view type, are adjusted.
            if (adapter.getItemViewType(position) == R.layout.newspaper_preview_item) {
                // The top and bottom padding are read from the view and written back unchanged.
                val verticalPadding = view.paddingTop
                val bottomPadding = view.paddingBottom
                // This cast requires the RecyclerView to use a GridLayoutManager.
                val spanIndex = (parent.layoutManager as GridLayoutManager).spanSizeLookup.getSpanIndex(
                    position, totalSpanCount
                )
                val paddingStart: Int
                val paddingEnd: Int
                // With two spans and a horizontalPadding of 32, column 0 gets 32 start and 8 end,
                // and column 1 gets 8 start and 32 end, so the gap between cards is 16. With three
                // spans, the outer columns get 0 on their inner side and the middle column gets 16
                // on each side. A single column matches 0 first and gets 0 end padding.
                when (spanIndex) {
                    0 -> {
                        paddingStart = horizontalPadding
                        paddingEnd = if (totalSpanCount == 2) horizontalPadding / 4 else 0
                    }
                    totalSpanCount - 1 -> {
                        paddingStart = if (totalSpanCount == 2) horizontalPadding / 4 else 0
                        paddingEnd = horizontalPadding
                    }
                    else -> {
                        paddingStart = horizontalPadding / 2
                        paddingEnd = horizontalPadding / 2
                    }
                }
                view.setPadding(
                    paddingStart,
                    verticalPadding,
                    paddingEnd,
                    bottomPadding,
                )
            }

        }
    }
}
