// Stand-in for Google Cast (play-services-cast-framework is not served): Cast is never available.
package com.google.android.gms.cast.framework

import android.content.Context

class CastContext private constructor(val context: Context) {
    companion object {
        @JvmStatic
        fun getSharedInstance(context: Context): CastContext = CastContext(context.applicationContext)
    }
}
