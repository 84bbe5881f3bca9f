// Stand-in for ExoPlayer's cast extension (extension-cast is not served).
package com.google.android.exoplayer2.ext.cast

interface SessionAvailabilityListener {
    fun onCastSessionAvailable()

    fun onCastSessionUnavailable()
}
