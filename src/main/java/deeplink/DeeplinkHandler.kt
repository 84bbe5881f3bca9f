package deeplink

import app.article.ApplicationDetails
import app.article.DeeplinkTarget
import app.links.DeeplinkParser
import app.util.firstGroup
import com.squareup.moshi.Moshi
import nl.selsaren.pubble.data.model.DeeplinkDto

class DeeplinkHandler(
    private val config: ApplicationDetails,
    private val moshi: Moshi,
) : DeeplinkParser {

    companion object {
        private val ARTICLE_ID_PATTERN = """articleId=(\d*)""".toRegex()
        private val CATEGORY_PATTERN = """category=([a-zA-Z\-_]*)""".toRegex()
        /**
         * Path ids must be 5 to 8 digits between slashes, such as "/12345/".
         */
        private val ARTICLE_PATH_PATTERN = """/(\d{5,8})/""".toRegex()
    }

    override fun buildUrl(deeplink: DeeplinkTarget): String? {
        val host = config.deeplinkHost
        // Unknown targets have no URL form, so they yield null.
        if (deeplink is DeeplinkTarget.Unknown) return null
        return "$host://${deeplink.screen()}?${deeplink.key()}=${deeplink.value()}"
    }

    override fun fromMap(map: Map<String, Any?>): DeeplinkTarget {
        // Any adapter failure is swallowed and treated as no DTO, which gives Unknown(0).
        val dto = runCatching { moshi.adapter(DeeplinkDto::class.java).fromJsonValue(map) }.getOrNull()
        return when (dto) {
            is DeeplinkDto.Article -> DeeplinkTarget.Article(dto.articleId)
            is DeeplinkDto.Newspaper -> DeeplinkTarget.Newspaper(dto.category.orEmpty())
            null -> DeeplinkTarget.Unknown(0)
        }
    }

    override fun fromUrl(url: String?): DeeplinkTarget {
        val u = url.orEmpty()
        // A category takes precedence over an article id, which takes precedence over an id in the path.
        return when {
            // The category pattern also matches "category=" with nothing after it.
            CATEGORY_PATTERN.containsMatchIn(u) -> DeeplinkTarget.Newspaper(firstGroup(CATEGORY_PATTERN, u).orEmpty())
            // An empty or out-of-range digit string fails toIntOrNull, so "articleId=&x" returns
            // Unknown(0) without trying the path pattern.
            ARTICLE_ID_PATTERN.containsMatchIn(u) -> DeeplinkTarget.Article(firstGroup(ARTICLE_ID_PATTERN, u)?.toIntOrNull() ?: return DeeplinkTarget.Unknown(0))
            ARTICLE_PATH_PATTERN.containsMatchIn(u) -> DeeplinkTarget.Article(firstGroup(ARTICLE_PATH_PATTERN, u)?.toIntOrNull() ?: return DeeplinkTarget.Unknown(0))
            else -> DeeplinkTarget.Unknown(0)
        }
    }
}
