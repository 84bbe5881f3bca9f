// Stand-in for the Opt Out Advertising SDK's ad web view (nl.selsaren.optoutadvertising.sdk.webview.OptOutBridgeWebView), an SDK no registry serves.
package nl.selsaren.optoutadvertising.sdk.webview

import admodel.AdResponse
import adconfig.AdConfig
import adview.AdResponseCallback
import adview.OptOutAdView
import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.webkit.WebView
import java.util.concurrent.atomic.AtomicBoolean

/**
 * There is no ad server here: loading answers at once with a plain placeholder ad for the slot,
 * sized to the slot's maximum size, which [renderAd] shows as HTML.
 */
class OptOutBridgeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    /** The scripts' callbacks by event name, as the ad's scripts register them. */
    class Bridge {
        val listeners: MutableMap<String, MutableList<String>> = mutableMapOf()
    }

    val parameters: MutableMap<String, String> = mutableMapOf()
    var adSlot: AdConfig.AdSlot? = null
    var maxSize: Size = Size(0, 0)
    var parentAdView: OptOutAdView? = null
    val viewable = AtomicBoolean(false)
    var isAdRendered = false
        private set
    val bridge = Bridge()
    var pendingAdResponse: AdResponse? = null
        private set

    private var onHeightChanged: ((Int) -> Unit)? = null

    fun loadAd(callback: AdResponseCallback) {
        val slot = adSlot
        if (slot == null) {
            callback.onError(IllegalStateException("No ad slot configured"))
            return
        }
        val response = AdResponse(
            payload = "<html><body style=\"margin:0\"><div style=\"width:${maxSize.width}px;" +
                "height:${maxSize.height}px;background:#dddddd;color:#333333;font:14px sans-serif;" +
                "display:flex;align-items:center;justify-content:center\">Advertentie</div></body></html>",
            code = slot.id,
            label = "Advertentie",
            options = AdResponse.Options(enabled = true),
        )
        isAdRendered = false
        pendingAdResponse = response
        callback.onAdLoaded(response)
    }

    fun renderAd(payload: String, code: String, label: String, enabled: Boolean) {
        loadDataWithBaseURL(null, payload, "text/html", "utf-8", null)
        contentDescription = "$label $code"
        pendingAdResponse = null
        isAdRendered = true
        onHeightChanged?.invoke(maxSize.height)
    }

    /** The view takes its slot's height (the ad's maximum size) before the ad renders, so the slot can come into view. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxSize.height, MeasureSpec.EXACTLY))
    }

    fun setOnHeightChangedListener(listener: ((height: Int) -> Unit)?) {
        onHeightChanged = listener
    }
}
