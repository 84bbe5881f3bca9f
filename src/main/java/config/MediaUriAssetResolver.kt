package config

import android.net.Uri
import android.support.v4.media.MediaDescriptionCompat

/** Finds the artwork of a media item. */
fun interface MediaUriAssetResolver {
    fun resolve(description: MediaDescriptionCompat): Uri?
}
