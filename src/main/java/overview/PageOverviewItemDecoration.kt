package overview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the overview's pages: small beside each page, medium below each row. */
class PageOverviewItemDecoration(
    private val medium: Int,
    private val small: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(small, 0, small, medium)
    }
}
