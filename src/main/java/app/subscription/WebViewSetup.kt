package app.subscription

import android.annotation.SuppressLint
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import jsbridge.PubbleJsBridge

/**
 * Prepares a web view for the app's pages: JavaScript with the app bridge, DOM storage, the
 * given clients; third-party cookies (the ad partners') only when ads are enabled.
 */
object WebViewSetup {
    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun setUp(
        webView: WebView,
        webViewClient: WebViewClient,
        webChromeClient: WebChromeClient,
        pubbleJsBridge: PubbleJsBridge,
        adsEnabled: Boolean,
    ) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = webViewClient
        webView.webChromeClient = webChromeClient
        webView.addJavascriptInterface(pubbleJsBridge, PubbleJsBridge.NAME)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, adsEnabled)
    }
}
