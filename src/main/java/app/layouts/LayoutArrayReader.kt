package app.layouts

import android.content.res.TypedArray

/** Reads an array resource of layouts (R.array.onboarding_layouts) into their resource ids. */
object LayoutArrayReader {
    @JvmStatic
    fun readLayouts(layouts: TypedArray): List<Int> {
        val ids = (0 until layouts.length()).map { layouts.getResourceId(it, 0) }
        layouts.recycle()
        return ids
    }
}
