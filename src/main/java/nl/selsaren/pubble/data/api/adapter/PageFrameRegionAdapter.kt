package nl.selsaren.pubble.data.api.adapter

import android.graphics.RectF
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** A page frame's region as "left,top,right,bottom" in the page's own coordinates. */
class PageFrameRegionAdapter {
    @FromJson
    fun fromJson(region: String): RectF {
        val (left, top, right, bottom) = region.split(',').map { it.trim().toFloat() }
        return RectF(left, top, right, bottom)
    }

    @ToJson
    fun toJson(region: RectF): String = "${region.left},${region.top},${region.right},${region.bottom}"
}
