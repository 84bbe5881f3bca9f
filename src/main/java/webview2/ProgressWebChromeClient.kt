/*
 * Shows page load progress on an optional ProgressBar. The bar becomes visible on every update and
 * is hidden 350 ms after progress reaches 100.
 */
package webview2

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

open class ProgressWebChromeClient(val progressBar: ProgressBar? = null) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progressBar?.let { bar ->
            bar.visibility = View.VISIBLE
            bar.progress = newProgress
            if (newProgress >= 100) {
                // A later update does not cancel this pending hide.
                view.postDelayed({ bar.visibility = View.GONE }, 350)
            }
        }
    }
}
