/*
 * Loads a url into a view through Coil, with drawables the caller supplies for loading and
 * failure.
 */
package app.images

import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.load

/** Loads an edition's cover into its card. */
object ImageLoader {
    fun load(imageView: ImageView, imageUrl: String?, placeHolder: Drawable, errorHolder: Drawable) {
        imageView.load(imageUrl) {
            placeholder(placeHolder)
            error(errorHolder)
        }
    }
}
