package app.article

/**
 * What a web view is to show: a page already loaded, the article render request (with the share
 * link of the article) or a full-screen page. Headers go out with the URL (WebView.loadUrl).
 */
sealed class WebResourceContent {
    data class Loaded(val url: String, val headerList: List<Pair<String, String>>) : WebResourceContent()

    data class WebLoadRequest(val url: String, val headerList: List<Pair<String, String>>, val shareUrl: String) : WebResourceContent() {
        val headers: Map<String, String> = headerList.toMap()
    }

    data class FullScreen(val url: String, val headerList: List<Pair<String, String>>) : WebResourceContent() {
        val headers: Map<String, String> = headerList.toMap()
    }
}
