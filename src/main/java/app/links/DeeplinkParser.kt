package app.links

import app.article.DeeplinkTarget

interface DeeplinkParser {
    fun buildUrl(deeplink: DeeplinkTarget): String?
    fun fromMap(map: Map<String, Any?>): DeeplinkTarget
    fun fromUrl(url: String?): DeeplinkTarget

    /** The forms NavigationViewModel calls: a link or its params read into a target, and a target back into a link. */
    fun parse(url: String?): DeeplinkTarget = fromUrl(url)
    fun parse(map: Map<String, Any?>): DeeplinkTarget = fromMap(map)
    fun toUrl(deeplink: DeeplinkTarget): String? = buildUrl(deeplink)
}
