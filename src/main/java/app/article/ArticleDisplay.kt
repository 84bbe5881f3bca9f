/*
 * Records only whether an article is shown as a live article.
 */
package app.article

data class ArticleDisplay(
    val isLiveArticle: kotlin.Boolean,
)
