package app.links

import app.article.DeeplinkTarget

interface DeeplinkParser {
    fun buildUrl(deeplink: DeeplinkTarget): String?
    fun fromMap(map: Map<String, Any?>): DeeplinkTarget
    fun fromUrl(url: String?): DeeplinkTarget
}
