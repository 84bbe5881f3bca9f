package images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import coil.imageLoader
import coil.request.ImageRequest

/**
 * Loads a notification image with the app's Coil loader. The callback gets the bitmap, or null
 * when the image could not be loaded.
 */
class ImageLoader(private val context: Context) {
    fun loadImage(uri: Uri, onLoaded: (Bitmap?) -> Unit) {
        val request = ImageRequest.Builder(context)
            .data(uri)
            .allowHardware(false)
            .target(
                onSuccess = { drawable -> onLoaded((drawable as? BitmapDrawable)?.bitmap) },
                onError = { onLoaded(null) },
            )
            .build()
        context.imageLoader.enqueue(request)
    }
}
