package defaults

import android.net.Uri
import android.support.v4.media.MediaDescriptionCompat
import config.MediaUriAssetResolver

/** The artwork is the item's icon URI. */
object DefaultMediaUriAssetResolver : MediaUriAssetResolver {
    override fun resolve(description: MediaDescriptionCompat): Uri? = description.iconUri
}
