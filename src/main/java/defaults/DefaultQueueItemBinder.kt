/*
 * Fills queue rows straight from the media description, with no formatting or fallback text.
 */
package defaults

import android.support.v4.media.MediaDescriptionCompat
import config.QueueItemBinder

/** Title and subtitle of the item. */
object DefaultQueueItemBinder : QueueItemBinder {
    override fun title(description: MediaDescriptionCompat): CharSequence? = description.title

    /**
     * The second line is the description's subtitle; a null subtitle stays null.
     */
    override fun text(description: MediaDescriptionCompat): CharSequence? = description.subtitle
}
