package config

import android.support.v4.media.MediaDescriptionCompat

/** The texts the notification shows for a media item. */
interface QueueItemBinder {
    fun title(description: MediaDescriptionCompat): CharSequence?

    fun text(description: MediaDescriptionCompat): CharSequence?
}
