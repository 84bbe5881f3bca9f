package nl.selsaren.newspaperreader.data.dto

import android.graphics.RectF

/** A tappable frame on a page: the region it covers (read by PageFrameRegionAdapter). */
data class PageFrame(val region: RectF)
