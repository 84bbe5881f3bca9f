package app.adloading

import android.view.View
import android.view.ViewGroup
import app.ads.AdData

/**
 * Keeps the view of each ad id, so a slot that scrolls back into view shows the ad it loaded
 * before instead of loading a new one. A view handed out again is first taken from its old parent.
 */
abstract class CachingAdLoader : AdLoader {
    private val views = mutableMapOf<String, View>()

    protected abstract fun createAdView(adData: AdData): View

    override fun getAdView(adId: String, adData: AdData): View {
        val view = views.getOrPut(adId) { createAdView(adData) }
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }
}
