/*
 * Adds paddingSize pixels below each list item, the last one included, by setting only the bottom
 * offset of its rect.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space below every item. */
class BottomPaddingItemDecoration(private val paddingSize: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = paddingSize
    }
}
