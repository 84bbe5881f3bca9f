package app.image

import android.widget.ImageView
import coil.load

/**
 * Loads the image at url into this view with the app's image loader; a null url clears it.
 */
fun ImageView.loadImage(url: String?) {
    load(url)
}
