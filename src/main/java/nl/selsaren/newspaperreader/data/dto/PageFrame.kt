package nl.selsaren.newspaperreader.data.dto

import android.graphics.RectF

/** A tappable frame on a page: the region it covers (read by PageFrameRegionAdapter) and the article it opens. */
data class PageFrame(val region: RectF, val articleId: String? = null, val title: String? = null)
