package app.adloading

import android.view.View
import app.ads.AdData
import app.adtypes.AdPlacement

/** Picks the loader of the slot's placement; a placement without a loader is not shown. */
class AdLoaderImpl(
    private val loaders: Map<Class<out AdPlacement>, AdLoader>,
) : AdLoader {
    override fun getAdView(adId: String, adData: AdData): View {
        val loader = loaders[adData.placement::class.java]
            ?: throw IllegalStateException("No ad loader for ${adData.placement}")
        return loader.getAdView(adId, adData)
    }
}
