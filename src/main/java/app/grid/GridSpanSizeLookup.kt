/*
 * Gives every grid position the same span size of 12.
 */
package app.grid

import androidx.recyclerview.widget.GridLayoutManager

class GridSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    private val spanCount = 12

    override fun getSpanSize(position: Int) = spanCount
}
