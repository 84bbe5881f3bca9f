package app.image

import android.widget.ImageView
import coil.load

/**
 * Loads the image at url into this view with the app's image loader; a null url clears it.
 */
fun ImageView.loadImage(url: String?) {
    load(url)
}

/** Loads url into this view, or clears it when there is none. */
fun ImageView.loadOrClearImage(url: String?) = loadImage(url)

/** A teaser's image; the format (its aspect) is the layout's business, so only the url is loaded. */
fun ImageView.loadTeaserImage(format: Any?, url: String?) = loadImage(url)
