package app.adloading

import android.content.Context
import android.view.View
import app.ads.AdData
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/** Display ads through Google Ad Manager: the slot asks for an ad of its size at once. */
class DisplayAdLoader(private val context: Context) : CachingAdLoader() {
    override fun createAdView(adData: AdData): View = AdManagerAdView(context).apply {
        adUnitId = adData.adUnitId
        setAdSizes(AdSize(adData.width, adData.height))
        loadAd(AdManagerAdRequest.Builder().build())
    }
}
