package app.banners

import app.article.backendUrl
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import repository.UrlResolver

class ApiUrlResolver : UrlResolver {
    /**
     * A url containing "http" anywhere is used as given. Any other url is appended to the build's
     * API hostname.
     */
    override fun resolveUrl(url: String): HttpUrl =
        if ("http" in url) {
            url.toHttpUrl()
        } else {
            (baseUrl + url).toHttpUrl()
        }

    private companion object {
        val baseUrl by lazy { backendUrl().trimEnd('/') }
    }
}
