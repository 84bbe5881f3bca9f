package webview

import android.content.Context
import android.webkit.WebView

/** Gives the reader's page adapter its web views, which live and are recycled with its view holders. */
class RecyclableWebViewProvider {
    fun getRecyclableWebView(context: Context): WebView = WebView(context)
}
