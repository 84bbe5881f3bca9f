package links

import android.net.Uri

/**
 * Tells the app's own links (its deep-link scheme and its website) from other pages.
 */
object UrlChecker {
    private const val HOST = "news.example"

    @JvmStatic
    fun isInternalUrl(uri: Uri): Boolean =
        uri.scheme == HOST || uri.host == HOST || uri.host?.endsWith(".$HOST") == true
}
