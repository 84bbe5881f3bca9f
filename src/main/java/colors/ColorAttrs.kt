package colors

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.google.android.material.color.MaterialColors

/** The colour the theme gives [attr], or [defaultValue] when the theme has none. */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int, @ColorInt defaultValue: Int): Int = MaterialColors.getColor(this, attr, defaultValue)
