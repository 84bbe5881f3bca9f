package app.adloading

import android.content.Context
import android.view.View
import app.ads.AdData
import com.google.android.gms.ads.admanager.AdManagerAdView

/** Display ads through Google Ad Manager. */
class DisplayAdLoader(private val context: Context) : CachingAdLoader() {
    override fun createAdView(adData: AdData): View = AdManagerAdView(context).apply {
        adUnitId = adData.adUnitId
    }
}
