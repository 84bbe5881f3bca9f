package nl.selsaren.pubble.core.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The app's web view of article and full-screen pages (layouts: @id/webview).
 */
class PubbleAppWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs)
