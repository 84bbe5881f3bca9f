/*
 * Forwards an object-style load call to the loadImage extension.
 */
package app.image

import android.widget.ImageView

object ImageLoader {
    fun load(imageView: ImageView, imageurl: String?) = imageView.loadImage(imageurl)
}
