/*
 * A key with an untyped value that may be null.
 */
package app.article

data class ArticleCustomProperty(
    val key: String,
    val value: Any?,
)
