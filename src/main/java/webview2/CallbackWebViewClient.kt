/*
 * Routes WebView load and navigation events to optional callbacks. Main-frame network and HTTP
 * errors are recorded in errorCodes and forwarded. onPageFinished reports a finish only when no
 * such error occurred since the last onPageStarted and the view's progress has reached
 * minProgress. Link loads go one of three ways: main-frame redirects stay in the WebView, internal
 * URLs go to urlCallback and UriOpener, and all other URLs are handed to the system as an
 * ACTION_VIEW intent.
 */
package webview2

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import links.UrlChecker
import logging.AppLog
import app.subscription.UriOpener

class CallbackWebViewClient(
    val urlCallback: ((Uri) -> Unit)? = null,
    val pageFinishedCallback: ((String?) -> Unit)?,
    val errorCallback: ((WebResourceRequest, WebResourceError) -> Unit)?,
    val httpErrorCallback: ((WebResourceRequest, WebResourceResponse) -> Unit)?,
    val minProgress: Int = 0,
) : WebViewClient() {
    /**
     * Fixed to true, so the internal-URL branch in shouldOverrideUrlLoading is always reachable.
     */
    val handleInternalLinks: Boolean = true

    /**
     * Holds the main-frame error and HTTP status codes of the page being loaded; cleared when the
     * next page starts, so a failed load does not silence later page finishes.
     */
    val errorCodes: ArrayList<Int> = ArrayList()

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        errorCodes.clear()
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        // Example: with minProgress 80, a finish at progress 60 is dropped, and so is any finish
        // after a main-frame 404.
        if (errorCodes.isEmpty() && view.progress >= minProgress) {
            pageFinishedCallback?.invoke(url)
        }
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        // Subresource failures are ignored, so a missing image does not block the finished
        // callback.
        if (request.isForMainFrame) {
            errorCodes += error.errorCode
            errorCallback?.invoke(request, error)
        }
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceResponse,
    ) {
        if (request.isForMainFrame) {
            AppLog.log("onReceivedHttpError: (${error.statusCode}): ${error.reasonPhrase}, data=${error.data}, url=${request.url}")
            errorCodes += error.statusCode
            httpErrorCallback?.invoke(request, error)
        }
    }

    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError,
    ) {
        AppLog.log("onReceivedSslError: ${error.primaryError}, for url: ${error.url}")
        // The default implementation cancels the load, so pages with certificate errors are not
        // shown.
        super.onReceivedSslError(view, handler, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // isRedirect exists only from API 24, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && request.isRedirect && request.isForMainFrame) {
            // Main-frame redirects are left to the WebView itself.
            return false
        } else if (handleInternalLinks && UrlChecker.isInternalUrl(request.url)) {
            urlCallback?.invoke(request.url)
            UriOpener.open(view.context, request.url)
            return true
        } else {
            // If no activity handles the URL, startActivity throws. The exception is logged, and
            // returning false lets the WebView load the URL itself.
            try {
                view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
                return true
            } catch (e: Exception) {
                AppLog.logException(e)
            }
            return false
        }
    }
}
