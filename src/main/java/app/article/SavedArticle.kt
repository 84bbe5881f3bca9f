/*
 * Pairs an Article with its id, type and optional saved date-time text.
 */
package app.article

data class SavedArticle(
    val articleId: Int,
    val articleType: String,
    val savedDateTime: String?,
    val article: Article
)
