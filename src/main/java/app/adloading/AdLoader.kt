package app.adloading

import android.view.View
import app.ads.AdData

/** Hands out the view of an ad slot, its ad loading or loaded. */
interface AdLoader {
    fun getAdView(adId: String, adData: AdData): View
}
