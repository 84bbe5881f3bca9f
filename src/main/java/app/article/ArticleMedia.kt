/*
 * An article's media item; type, url and caption may each be null.
 */
package app.article

data class ArticleMedia(
    val type: String?,
    val url: String?,
    val caption: String?,
)
