package app.adloading

import android.content.Context
import android.view.View
import app.ads.AdData
import com.google.android.gms.ads.AdView

/** Video ads through Google's AdMob banner view. */
class VideoAdLoader(private val context: Context) : CachingAdLoader() {
    override fun createAdView(adData: AdData): View = AdView(context).apply {
        adUnitId = adData.adUnitId
    }
}
