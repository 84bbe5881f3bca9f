/*
 * Parses a string address into an OkHttp HttpUrl for its callers.
 */
package repository

import okhttp3.HttpUrl

interface UrlResolver {
    fun resolveUrl(url: String): HttpUrl
}
