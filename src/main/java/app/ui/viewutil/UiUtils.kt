@file:JvmName("UiUtils")

package app.ui.viewutil

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import kotlin.math.roundToInt
import solidam.nedag.R

/**
 * Creates a tinted drawable with a reduced alpha value.
 *
 * @param context The context to access resources.
 * @param drawableResId The resource ID of the drawable.
 * @param attrResId The theme attribute resource ID for the tint color.
 * @return A tinted Drawable instance.
 */
fun createTintedDrawable(
    context: Context,
    drawableResId: Int,
    attrResId: Int
): Drawable {
    // requireNotNull throws IllegalArgumentException when no drawable comes back for
    // drawableResId.
    val drawable = requireNotNull(AppCompatResources.getDrawable(context, drawableResId)).apply {
        // With DST_IN the drawable keeps its own colours, and the tint only scales its alpha by
        // the tint colour's alpha.
        setTintMode(PorterDuff.Mode.DST_IN)
    }

    val typedValue = TypedValue().apply {
        // resolveRefs = true follows attribute references. If the theme lacks the attribute, data
        // stays 0.
        context.theme.resolveAttribute(attrResId, this, true)
    }
    drawable.setTint(typedValue.data)
    drawable.alpha = 51.0.roundToInt()

    return drawable
}

/**
 * Creates a default placeholder drawable tinted with the text color.
 *
 * @param context The context to access resources.
 * @param drawableResId The resource ID of the drawable.
 * @return A tinted Drawable instance.
 */
fun getPlaceholderDrawable(
    context: Context,
    @DrawableRes drawableResId: Int = R.drawable.image_placeholder,
): Drawable {
    return createTintedDrawable(context, drawableResId, android.R.attr.textColor)
}

/**
 * Displays a toast message.
 *
 * @param context The context to access resources.
 * @param message The message to display.
 */
fun showToast(context: Context?, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
