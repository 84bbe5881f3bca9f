/*
 * Sets an encoded fragment on a URL; a null fragment returns the URL unchanged, and a failure to
 * build returns an empty string.
 */
package deeplink

import android.net.Uri

object UrlFragments {
    fun appendFragment(url: String, fragment: String?): String {
        if (fragment == null) return url
        val builder = runCatching { Uri.parse(url).buildUpon() }.getOrNull()
        return builder?.encodedFragment(fragment)?.build()?.toString().orEmpty()
    }
}
