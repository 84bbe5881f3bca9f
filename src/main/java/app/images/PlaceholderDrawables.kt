package app.images

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import androidx.annotation.DrawableRes
import app.ui.viewutil.getPlaceholderDrawable

/** The newspaper cards' placeholder: the tinted placeholder at 1/sizeDivider of the card. */
object PlaceholderDrawables {
    fun getPlaceholderDrawable(context: Context, @DrawableRes drawableId: Int, sizeDivider: Int): Drawable =
        InsetDrawable(getPlaceholderDrawable(context, drawableId), (1f - 1f / sizeDivider) / 2)
}
