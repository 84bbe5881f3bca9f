package app.adloading

import adconfig.AdConfig
import adview.OptOutAdView
import android.content.Context
import android.util.Size
import android.view.View
import app.ads.AdData

/** Web ads through the Opt Out SDK: the ad loads at once and renders once it is in view. */
class WebAdLoader(private val context: Context) : CachingAdLoader() {
    override fun createAdView(adData: AdData): View = OptOutAdView(context).apply {
        configure(AdConfig.AdSlot(adData.adUnitId), Size(adData.width, adData.height))
        adData.region?.let { setRegion(it) }
        loadAd(null)
    }
}
