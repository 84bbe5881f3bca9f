// Stand-in for ExoPlayer's cast extension (extension-cast is not served): no Cast device is ever reachable.
package com.google.android.exoplayer2.ext.cast

import android.os.Looper
import com.google.android.exoplayer2.SimpleBasePlayer
import com.google.android.gms.cast.framework.CastContext
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class CastPlayer(private val castContext: CastContext, private val converter: MediaItemConverter) :
    SimpleBasePlayer(Looper.getMainLooper()) {
    private var listener: SessionAvailabilityListener? = null

    /** No session: nothing can be cast. */
    val isCastSessionAvailable: Boolean get() = false

    fun setSessionAvailabilityListener(listener: SessionAvailabilityListener?) {
        this.listener = listener
    }

    override fun getState(): State = State.Builder().build()

    override fun handleRelease(): ListenableFuture<*> = Futures.immediateVoidFuture()
}
