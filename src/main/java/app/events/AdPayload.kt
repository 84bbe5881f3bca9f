package app.events

/** The data a tracking event carries. */
sealed class AdPayload {

    /** A screen, with the article shown on it if any. */
    data class ScreenInfo(
        val screenName: String,
        val article: Article? = null,
    ) : AdPayload()

    data class Article(
        val id: Int,
        val status: String,
        val isLiveblog: Boolean,
        val title: String?,
        val source: String?,
        val type: String?,
        val category: String?,
        val subcategory: String?,
    )

    /** An ad event of an ad with a position and dimensions. */
    data class Sized(
        val position: String,
        val dimensions: String,
    ) : AdPayload()
}
