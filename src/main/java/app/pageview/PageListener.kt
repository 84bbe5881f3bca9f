/*
 * Receives page changes, point taps on a possibly null page, and selected reader events.
 */
package app.pageview

import android.graphics.PointF
import app.reader.ReaderEvent as Item
import app.article.Article as Page

interface PageListener {
    fun onPageChanged(pageNumber: Int, page: Page?)
    fun onPointTapped(page: Page?, point: PointF)
    fun onItemSelected(item: Item)
}
