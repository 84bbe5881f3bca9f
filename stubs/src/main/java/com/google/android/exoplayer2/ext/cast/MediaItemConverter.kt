// Stand-in for ExoPlayer's cast extension (extension-cast is not served): the item converter type.
package com.google.android.exoplayer2.ext.cast

interface MediaItemConverter
