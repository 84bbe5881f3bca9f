package cast

import com.google.android.exoplayer2.ext.cast.MediaItemConverter

/** Converts the playlist's items for a Cast device. */
class CastMediaItemConverter(private val kind: Int) : MediaItemConverter
