package app.adloading

import android.content.Context
import android.view.View
import app.ads.AdData
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/** Video ads through Google's AdMob banner view: the slot asks for an ad of its size at once. */
class VideoAdLoader(private val context: Context) : CachingAdLoader() {
    override fun createAdView(adData: AdData): View = AdView(context).apply {
        adUnitId = adData.adUnitId
        setAdSize(AdSize(adData.width, adData.height))
        loadAd(AdRequest.Builder().build())
    }
}
