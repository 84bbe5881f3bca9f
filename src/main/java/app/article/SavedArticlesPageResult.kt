/*
 * Wraps one page of saved articles in a list that may be null.
 */
package app.article

data class SavedArticlesPageResult(
    val savedArticles: List<SavedArticle>?
)
