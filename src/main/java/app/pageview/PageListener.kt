package app.pageview

import android.graphics.PointF
import content.Item
import content.Page

/**
 * Callbacks from the page view for page changes, point taps and item selection.
 */
interface PageListener {
    fun onPageChanged(pageNumber: Int, page: Page)
    fun onPointTapped(page: Page, point: PointF)
    fun onItemSelected(item: Item)
}
