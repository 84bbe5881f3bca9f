package app.banners

import app.article.backendUrl
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import repository.UrlResolver

class ApiUrlResolver : UrlResolver {
    /**
     * A url starting with an http or https scheme is used as given. Any other url is appended to the build's
     * API hostname.
     */
    override fun resolveUrl(url: String): HttpUrl =
        if (url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)) {
            url.toHttpUrl()
        } else {
            (baseUrl + url).toHttpUrl()
        }

    private companion object {
        val baseUrl by lazy { backendUrl().trimEnd('/') }
    }
}
