package playermodel

import android.content.Context
import coil.ImageLoader

/**
 * What the player's notification is built with: the context and the image loader for artwork.
 */
class MediaNotificationContent(val context: Context, val imageLoader: ImageLoader)
