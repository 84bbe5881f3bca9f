package arrays

import android.content.res.TypedArray

/** The resource ids of this array, in order; the array is recycled. */
fun TypedArray.toResourceIdList(): List<Int> = List(length()) { getResourceId(it, 0) }.also { recycle() }

/** The strings of this array, in order; the array is recycled. */
fun TypedArray.toStringList(): List<String> = List(length()) { getString(it).orEmpty() }.also { recycle() }
