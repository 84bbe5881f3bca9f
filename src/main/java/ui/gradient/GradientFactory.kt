/*
 * Creates a top-to-bottom two-colour gradient whose start takes the base colour's RGB and a
 * resource's alpha, and whose end is a resource colour.
 */
package ui.gradient

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import solidam.nedag.R

object GradientFactory {
    // The start colour takes its alpha from a colour resource and its RGB from the given colour.
    fun createGradient(context: Context, baseColor: Int): GradientDrawable {
        // Shifting right by 24 and masking keeps only the top byte, which is the alpha.
        val startAlpha = (context.getColor(R.color.start_gradient_alpha) shr BIT_SHIFT) and AND_MASK
        val endColor = context.getColor(R.color.end_gradient)
        // For 0xFF336699 this gives red 0x33, green 0x66 and blue 0x99; the base colour's own
        // alpha is ignored.
        val red = (baseColor shr BIT_SHIFT_16) and AND_MASK
        val green = (baseColor shr BIT_SHIFT_8) and AND_MASK
        val blue = baseColor and AND_MASK
        val startColor = Color.argb(startAlpha, red, green, blue)
        val colors = intArrayOf(startColor, endColor)
        return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    }

    private const val AND_MASK = 0xFF
    private const val BIT_SHIFT_8 = 8
    private const val BIT_SHIFT_16 = 16
    private const val BIT_SHIFT = 24
}
